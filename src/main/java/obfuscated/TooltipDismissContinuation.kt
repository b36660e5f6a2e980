/*
 * A suspend function that holds a TooltipController; the LaunchScope it receives is never read.
 */
package obfuscated

/** Dismisses the tooltip when invoked. */
internal class TooltipDismissContinuation(private val state: TooltipController) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        state.dismiss()
        throw NullPointerException()
    }
}
