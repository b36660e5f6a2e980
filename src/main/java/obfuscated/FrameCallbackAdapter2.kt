/*
 * Choreographer frame callback that runs block with the frame time. It then resumes continuation
 * with block's result or the exception it threw.
 */
package obfuscated

import android.view.Choreographer

@AnnotationD
internal class FrameCallbackAdapter2(
    private val continuation: CancellableHandle,
    frameClock: AndroidFrameClock,
    private val block: (Long) -> Any?,
) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        continuation.resumeWith(runCatching { block(frameTimeNanos) })
    }
}
