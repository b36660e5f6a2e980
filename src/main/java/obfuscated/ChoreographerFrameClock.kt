/*
 * Compose frame clock that waits for the next Choreographer frame and runs the caller's block with
 * that frame's time in nanoseconds.
 */
package obfuscated

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

@AnnotationD
private object ChoreographerFrameClock : MonotonicFrameClock {

    /**
     * getInstance is per thread, so it is fetched once on the main thread, which blocks the first
     * access until that is done.
     */
    private val choreographer: Choreographer = runBlocking(Dispatchers.Main.immediate) {
        Choreographer.getInstance()
    }

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
        suspendCancellableCoroutine { co ->
            val callback = object : Choreographer.FrameCallback {
                override fun doFrame(frameTimeNanos: Long) {
                    co.resume(onFrame(frameTimeNanos))
                }
            }

            choreographer.postFrameCallback(callback)

            // Cancelling before the frame removes the callback, so onFrame does not run.
            co.invokeOnCancellation {
                choreographer.removeFrameCallback(callback)
            }
        }
}
