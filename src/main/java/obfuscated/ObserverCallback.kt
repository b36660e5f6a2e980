/*
 * Runs a block on the main thread. If the caller is already there, the block runs at once;
 * otherwise it is posted to a main-looper Handler cached on the scheduler, so it runs after the
 * caller returns.
 */
package obfuscated

import android.os.Handler
import android.os.Looper

@GeneratedMarker
internal class ObserverCallback(private val scheduler: RecomposeScheduler) : Lambda<Unit>(1), Function1<() -> Unit, Unit> {
    override operator fun invoke(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.invoke()
        } else {
            // The main-thread handler is created lazily and cached on the scheduler.
            var handler: Handler? = scheduler.handler
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
                scheduler.handler = handler
            }

            handler.post(block::invoke)
        }
    }
}
