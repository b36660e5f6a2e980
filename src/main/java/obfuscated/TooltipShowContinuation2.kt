/*
 * Suspends the caller in a cancellable continuation after setting owner.b.value to true and
 * storing the continuation in owner.d. The call returns only when that continuation is resumed or
 * cancelled.
 */
package obfuscated

import kotlinx.coroutines.suspendCancellableCoroutine

@AnnotationD
internal class TooltipShowContinuation2(
    private val owner: BasicTooltipStateImpl,
) {
    suspend operator fun invoke() {
        val tooltipState = owner
        suspendCancellableCoroutine<Unit> {
            tooltipState.b.value = true
            tooltipState.d = it
        }
    }
}
