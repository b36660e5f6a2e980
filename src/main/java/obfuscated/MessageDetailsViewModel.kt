/*
 * Screen state for one message: the message id comes from saved state, and four mutable states are
 * combined into one derived state. loadMessage runs LoadMessageTask while loadingFlow tracks
 * progress, and sends failures to handleError.
 */
package obfuscated

@DataClassAnnotation
class MessageDetailsViewModel @ElementMarker constructor(
    @NonNullAnnotation val navController: NavigationController,
    @NonNullAnnotation val notificationHandler: NotificationHandler,
    @NonNullAnnotation val postBoxRepository: ShowFileDependencies,
    @NonNullAnnotation val tracking: AnalyticsTracker,
    @NonNullAnnotation val urlLauncher: UrlLauncher,
    @NonNullAnnotation savedStateHandle: androidx.lifecycle.M,
) : BaseViewModel() {

    /**
     * Construction throws IllegalArgumentException when the saved state has no value under this
     * key.
     */
    val messageId: String =
        savedStateHandle.a<String>("argument message id")
            ?: throw IllegalArgumentException("message id must be set when opening message details")

    /**
     * The message and the error start as null, and the loading and read flags start as false.
     */
    val messageFlow: MutableState2 = MutableStateFactory.create(null)
    val loadingFlow: MutableState2 = MutableStateFactory.create(false)
    val errorFlow: MutableState2 = MutableStateFactory.create(null)
    val readFlow: MutableState2 = MutableStateFactory.create(false)

    /**
     * Combines the four states above in this order through StateFactory(4), so a change to any of
     * them updates this value.
     */
    val combinedState: DerivedStateFlow = DerivedStateFactory.combine(
        messageFlow,
        loadingFlow,
        errorFlow,
        readFlow,
        StateFactory(4)
    )

    var loadJob: TaskJob? = null

    fun loadMessage() {
        // withLoading ties the task to loadingFlow, so the task and the loading state are set up
        // together.
        val request = PermissionUtils.withLoading(loadingFlow, LoadMessageTask(this, null))
        // The error handler refers to handleError by name and signature, taking one Throwable.
        request.onError = PostboxErrorHandler2(
            2, this, MessageDetailsViewModel::class.java, "handleError", "handleError(Ljava/lang/Throwable;)V", 4
        )
        // The request runs in the scope tied to this view model, with the flag true.
        request.launch(ViewModelScopeKt.scopeOf(this), true)
    }

}
