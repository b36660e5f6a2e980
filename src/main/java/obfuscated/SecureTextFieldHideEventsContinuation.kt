/*
 * Suspending per-event handler that holds a SecureTextFieldController. Each call first waits 1500
 * milliseconds, and cancelling the calling coroutine interrupts that wait.
 */
package obfuscated

import kotlinx.coroutines.delay

internal class SecureTextFieldHideEventsContinuation(
    @JvmField val controller: SecureTextFieldController
) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        delay(1500L)
        // Fails once the delay has passed.
        throw NullPointerException()
    }
}
