/*
 * Suspend block with one argument that runs OpenPibLinkCoroutine for the view model and url
 * without dispatching. label records the step: 0 starts the call and 1 handles the resume.
 */
package obfuscated

@DebugMetadata(
    c = "de.talvovio.meincongstar.features.productchange.configurator.ProductChangeConfiguratorViewModel\$openPibLink\$1\$1",
    f = "ProductChangeConfiguratorViewModel.kt",
    l = [387],
    m = "invokeSuspend",
)
internal class OpenPibLinkContinuation(
    private val viewModel: ProductChangeConfiguratorViewModel,
    private val url: String,
    completion: Continuation<Unit>?,
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {
    private var label: Int = 0

    /**
     * Each invoke builds a fresh instance with the given completion, so concurrent calls never
     * share a label, and starts it at step 0.
     */
    override fun invoke(completion: Continuation<Unit>): Any? = OpenPibLinkContinuation(viewModel = viewModel, url = url, completion = completion).invokeSuspend(
        Unit,
    )

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: CoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val block: OpenPibLinkCoroutine = OpenPibLinkCoroutine(viewModel, url, null)
                // label is set before the call so that a later resume enters step 1 instead of
                // starting the call again.
                this.label = 1
                // runUndispatched returns the suspended marker when the block suspends; it is
                // passed up, and otherwise execution falls through to return Unit.
                if (CoroutineScopes.runUndispatched(block, this) === suspended) {
                    return suspended
                }
            }
            // A failure delivered on resume is rethrown here.
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
