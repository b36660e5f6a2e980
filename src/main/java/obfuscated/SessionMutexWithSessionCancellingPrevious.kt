/*
 * Runs session after swapping a new SessionMutex.a into ref and cancelling and joining the job of
 * the one it replaced. In finally, it clears ref only while ref still holds this one.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

internal suspend fun <T : Any> CoroutineScope.withSessionCancellingPrevious(
    sessionInitializer: (CoroutineScope) -> T,
    ref: AtomicReference<SessionMutex.a<T>?>,
    session: suspend (T) -> Any?
): Any? {
    // sessionInitializer runs before the previous session is cancelled, so the two can overlap.
    val newSession = SessionMutex.a<T>(this.coroutineContext.job, sessionInitializer(this))
    val previousRef = ref.getAndSet(newSession)
    if (previousRef != null) {
        previousRef.a.cancelAndJoin()
    }
    return try {
        session(newSession.b)
    } finally {
        // Clear the slot only while it still holds this session.
        do {
        } while (!ref.compareAndSet(newSession, null) && ref.get() === newSession)
    }
}
