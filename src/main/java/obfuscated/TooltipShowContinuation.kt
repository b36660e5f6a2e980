/*
 * Runs the show action under a 1500 ms timeout and, whether it finishes, times out or is
 * cancelled, dismisses unless priority is PreventUserInput.
 */
package obfuscated

import kotlinx.coroutines.withTimeout

private suspend inline fun TooltipStateImpl.showTooltip(
    crossinline cancellableShow: suspend () -> Unit,
    priority: MutatePriority
) {
    try {
        withTimeout(1500L) {
            cancellableShow.invoke()
        }
    } finally {
        if (priority != MutatePriority.PreventUserInput) {
            dismiss()
        }
    }
}
