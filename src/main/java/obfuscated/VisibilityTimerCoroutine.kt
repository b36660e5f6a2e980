/*
 * Suspend callable that waits the captured minimum duration in milliseconds, then cancels the
 * node's timer job if one is set.
 */
package obfuscated

import kotlinx.coroutines.delay

internal class VisibilityTimerRoutine(
    private val `$minDurationMs`: Long,
    private val `this$0`: OnVisibilityChangedNode
) {
    suspend operator fun invoke(): Any? {
        delay(`$minDurationMs`)
        `this$0`.timerJob?.cancel(null)
        throw NullPointerException()
    }
}
