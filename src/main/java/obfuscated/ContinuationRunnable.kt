/*
 * Wraps a continuation as a Runnable that resumes it with Unit at most once. It extends
 * AtomicBoolean, so its own flag records whether it has run.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationRunnable(private val continuation: Continuation<Unit>) : AtomicBoolean(), Runnable {

    // Resumes the continuation on the first run only.
    override fun run() {
        // compareAndSet switches false to true for exactly one caller, so repeated or concurrent
        // runs do nothing.
        if (compareAndSet(false, true)) {
            continuation.resume(Unit)
        }
    }

    override fun toString() = "ContinuationRunnable(ran = ${get()})"
}
