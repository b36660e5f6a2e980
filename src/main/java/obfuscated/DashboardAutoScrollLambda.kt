/*
 * Polls the drag target's auto-scroll amount every 20 ms and, when nonzero, scrolls by it, logging
 * failures so polling continues.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DashboardAutoScrollLambda(
    private val target: DashboardDragAndDropTarget,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val amount = target.autoScrollAmount
            if (amount != 0.0f) {
                try {
                    target.scrollState.animateFloatWithScope(amount)
                } catch (e: Exception) {
                    ErrorLogger.error(e, "Excpetion occurred while attempting to auto-scroll while dragging")
                }
            }
            // Never exits on its own; delay throws once the coroutine is cancelled.
            delay(20L)
        }
    }
}
