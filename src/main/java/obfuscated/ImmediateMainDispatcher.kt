/*
 * Runs coroutine blocks inline when already on the main thread, and otherwise posts them through
 * Dispatchers.Main.
 */
package obfuscated

import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

object ImmediateMainDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Running inline means the block finishes before dispatch returns.
            block.run()
        } else {
            Dispatchers.Main.dispatch(context, block)
        }
    }
}
