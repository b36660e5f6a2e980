/*
 * Suspending invoke operator built on suspendCancellableCoroutine that holds a TooltipController
 * reference.
 */
package obfuscated

import kotlinx.coroutines.suspendCancellableCoroutine

internal class TooltipShowAction(
    private val state: TooltipController
) {
    suspend operator fun invoke() {
        suspendCancellableCoroutine<Unit> { continuation ->
            throw NullPointerException()
        }
    }
}
