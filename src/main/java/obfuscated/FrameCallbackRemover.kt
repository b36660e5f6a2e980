/*
 * Completion handler that, when invoked with any cause including null, removes its frame callback
 * from the dispatcher's frameCallbacks while holding the dispatcher's lock.
 */
package obfuscated

import android.view.Choreographer
import kotlin.jvm.internal.Lambda

private class FrameCallbackRemover(
    val uiDispatcher: UiDispatcher,
    val callback: Choreographer.FrameCallback
) : Lambda<Unit>(1), (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        synchronized(uiDispatcher.lock) {
            uiDispatcher.frameCallbacks.remove(callback)
        }
    }
}
