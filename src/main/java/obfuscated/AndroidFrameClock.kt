/*
 * Suspends a caller until the next Choreographer frame, runs onFrame with that frame's time in
 * nanoseconds, and resumes the coroutine with the block's result or thrown exception. If a UI
 * dispatcher on the same choreographer is at hand, the callback joins that dispatcher's list;
 * otherwise it is posted to the choreographer directly. Cancellation removes the callback from
 * whichever place it was put.
 */
package obfuscated

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

@GeneratedMarker
@DataClassAnnotation
/**
 * Implements a [MonotonicFrameClock] that uses [android.view.Choreographer.postFrameCallback] to tick
 * consumers of [withFrameNanos].
 */
class AndroidFrameClock(
    val choreographer: Choreographer,
    /**
     * Dispatcher whose frame callback is shared when it runs on the same [choreographer];
     * taken from the calling coroutine context when null.
     */
    val dispatcher: AndroidUiDispatcher?
) : MonotonicFrameClock {

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        // An explicit dispatcher wins; otherwise the caller's interceptor is used only if it is an
        // AndroidUiDispatcher, and null selects the direct path.
        val uiDispatcher = dispatcher ?: coroutineContext[ContinuationInterceptor] as? AndroidUiDispatcher
        return suspendCancellableCoroutine { co ->
            val callback = Choreographer.FrameCallback { frameTimeNanos ->
                co.resumeWith(runCatching { onFrame(frameTimeNanos) })
            }
            if (uiDispatcher != null && uiDispatcher.c == choreographer) {
                synchronized(uiDispatcher.e) {
                    uiDispatcher.g.add(callback)
                    // Setting j inside the same lock means only one of several concurrent callers
                    // posts k.
                    if (!uiDispatcher.j) {
                        uiDispatcher.j = true
                        uiDispatcher.c.postFrameCallback(uiDispatcher.k)
                    }
                }
                co.invokeOnCancellation {
                    synchronized(uiDispatcher.e) {
                        uiDispatcher.g.remove(callback)
                    }
                }
            } else {
                choreographer.postFrameCallback(callback)
                co.invokeOnCancellation {
                    choreographer.removeFrameCallback(callback)
                }
            }
        }
    }

}
