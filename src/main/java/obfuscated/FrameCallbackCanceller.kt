/*
 * When invoked with any cause, including null, it removes the stored callback from the frame
 * clock's Choreographer.
 */
package obfuscated

import android.view.Choreographer

private class FrameCallbackCanceller(
    private val frameClock: AndroidFrameClock,
    private val callback: Choreographer.FrameCallback
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        frameClock.choreographer.removeFrameCallback(callback)
    }
}
