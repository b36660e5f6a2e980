/*
 * Wraps a suspending operation so calls are spaced out. It waits until five seconds have passed
 * since the time in contactManager.m, waits 200 ms more, runs the operation and writes the finish
 * time back to m.
 */
package obfuscated

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

internal class DoIdentifyDelayedOperation(
    private val contactManager: ContactManager,
    private val operation: suspend () -> Boolean
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        val lastIdentifyTime = this.contactManager.m

        // Keep at least five seconds between two identify operations
        val identifyDelay = TimeUnit.SECONDS.toMillis(5L) + lastIdentifyTime - System.currentTimeMillis()

        // Example: if m was set 2 s ago, the delay is 5000 + (now − 2000) − now = 3000 ms; if it
        // was 6 s ago the value is negative and there is no wait.
        if (identifyDelay > 0L) {
            delay(identifyDelay)
        }
        delay(200L)

        val result = operation()

        // Stamped after the operation returns, whether its result is true or false, but not when
        // it throws.
        contactManager.m = System.currentTimeMillis()

        return result
    }
}
