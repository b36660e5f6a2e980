/*
 * Runs a WebView screen. It reads its URL and flags from SavedStateHandle and sends tracking
 * content groups once. It then requests a web token, which is written into tokenFlow. The
 * visibility, token and error flows are combined through uiStateCollector into uiState. When the
 * model is cleared, every cookie is removed if any exist.
 */
package obfuscated

import android.webkit.CookieManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@DataClassAnnotation
class WebViewViewModel2 @Inject constructor(
    private val webTokenRepository: WebTokenRepository,
    private val viewAndEventTracking: AnalyticsTracker,
    private val webViewDataHelper: WebDataCleaner,
    private val navController: NavigationController,
    private val urlLauncher: UrlLauncher,
    private val webViewUrlHandler: NotificationNavigator,
    savedStateHandle: SavedStateHandle,
    private val downloadAndShowFileRepository: Downloader,
    private val notificationHandler: NotificationHandler

) : BaseViewModel() {

    /**
     * The URL argument is required: a missing value fails the cast to String and the view model
     * cannot be built.
     */
    val url: String = savedStateHandle.get<Any>("argument_web_view_url") as String
    val requiresWebToken: Boolean =
        savedStateHandle.get<Any>("argument_web_view_requires_web_token") as Boolean? ?: false
    val closeWhenFinished: Boolean =
        savedStateHandle.get<Any>("argument_web_view_close_when_process_is_finished") as Boolean?
            ?: false
    val contentVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val progressVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)

    private var tokenState: TaskJob? = null
    val errorFlow: MutableStateFlow<WebViewState.ErrorRetryState?> = MutableStateFlow(null)
    val tokenFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val tokenRequiredFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    private var retryCount = 0
    /**
     * contentVisible is passed as isBackgroundVisible, so while it is true the state stays
     * LoadingState even after a token arrives. Eagerly starts collecting at construction, and
     * LoadingState covers the time before the first combined value.
     */
    val uiState = combine(
        contentVisible,
        progressVisible,
        tokenFlow,
        errorFlow, ::uiStateCollector
    )
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            WebViewState.LoadingState
        )

    /**
     * Content groups always start with "webview" and "myportal", and the optional group from the
     * arguments is added third when present.
     */
    init {
        val trackingContentGroup =
            savedStateHandle.get<Any>("argument_web_view_tracking_content_group") as String?

        val trackingContentGroups = arrayListOf("webview", "myportal")
        trackingContentGroup?.let { trackingContentGroups.add(it) }
        AnalyticsTracker.ViewEvent(trackingContentGroups)
        viewAndEventTracking.sendContentGroups(trackingContentGroups, emptyMap())
        // The first request passes shouldRetry = false, so it never touches retryCount.
        requestWebToken(shouldRetry = false)
    }

    /**
     * Removes every cookie when the model is cleared, but only when CookieManager has cookies to
     * remove.
     */
    override fun onCleared() {
        val cookie = CookieManager.getInstance()
        if (cookie != null && cookie.hasCookies()) {
            cookie.removeAllCookies(CookieRemovalCallback())
        }
    }

    /**
     * Only one retry is allowed. The first retry raises retryCount from 0 to 1 and requests again;
     * the next retry finds a count of 1, pops the navigation and returns without requesting.
     */
    fun requestWebToken(shouldRetry: Boolean) {

        if (shouldRetry) {
            if (retryCount < 1) {
                retryCount += 1
            } else {

                popWithDefaults(navController)
                return
            }
        }

        val request = contentVisible.requestWithResult {
            webTokenRepository.createWebToken()
        }
        // The success handler is attached before execute, so the created token is written into
        // tokenFlow and feeds uiState.
        request.onSuccess = { webToken ->
            tokenFlow.update { webToken }
        }
        request.execute(viewModelScope, false)
    }

    @DataClassAnnotation
    sealed class WebViewAction {

        @DataClassAnnotation
        data object CreateWebToken : WebViewAction()
    }
}
