/*
 * Bridges Android OutcomeReceiver callbacks into a coroutine Continuation. The inherited
 * AtomicBoolean records whether an outcome has arrived, so only the first onResult or onError
 * resumes the continuation.
 */
package obfuscated

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@AnnotationI
private class ContinuationOutcomeReceiver<R, E : Throwable>(private val continuation: Continuation<R>) :
    AtomicBoolean(), OutcomeReceiver<R, E> {

    override fun onResult(result: R) {
        // Flipping false to true succeeds once, so the continuation is resumed at most once, as
        // continuations require.
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun toString(): String {
        return "ContinuationOutcomeReceiver(outcomeReceived = ${this.get()})"
    }
}
