/*
 * Coroutine state machine that opens a link for the contract screen. Its first run reads the view
 * model's linkHelper and the event's context, builds a ResourceMessage from the title and the link
 * URL, and calls openLink with itself as continuation. If openLink suspends, the marker is
 * returned, and a later resume lands in state 1, which only rethrows a failed result before
 * returning Unit.
 */
package obfuscated

import android.content.Context
import de.talvovio.meincongstar.core.domain.Link

@CoroutineDebugInfo(
    c = "de.talvovio.meincongstar.features.contract.ContractViewModel\$navigateToChromeTab\$1",
    f = "ContractViewModel.kt",
    l = [234],
    m = "invokeSuspend"
)
internal class NavigateToChromeTabContinuation(
    private val contractViewModel: ContractOverviewViewModel,
    private val link: Link,
    private val event: ContractScreenEvent.ContextEvent,
    private val title: String,
    completion: CoroutineContinuation<*>?
) : SuspendLambdaBase(1, completion), Function1<CoroutineContinuation<in Unit>, Any?> {
    /**
     * 0 before the first run and 1 once openLink has been called; any other value throws.
     */
    var label: Int = 0

    override fun invoke(p1: CoroutineContinuation<in Unit>): Any? {
        // Each invoke builds a fresh instance bound to the given continuation, so no state carries
        // over from earlier runs.
        return NavigateToChromeTabContinuation(contractViewModel, link, event, title, p1).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val linkHelper = contractViewModel.linkHelper
                val context: Context = event.context
                // A null link URL becomes an empty string in the message arguments.
                val message = ResourceMessage(title, listOf(link.url ?: ""))
                // Set before the call so that a resume after suspension goes to state 1 instead of
                // calling openLink again.
                label = 1
                if (linkHelper.openLink(link, context, message, this) === suspended) {
                    return suspended
                }
            }

            1 -> ResultChecks.throwOnFailure(result)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
