/*
 * Clears the dispatcher's pending runnable, then runs its dispatch inside an OnPositionedDispatch
 * trace section that is closed in a finally block.
 */
package obfuscated

import android.os.Trace

internal class PositionedDispatchRunnable(private val dispatcher: PositionedDispatcher) : () -> Unit {
    override fun invoke() {
        dispatcher.pendingRunnable = null
        Trace.beginSection("OnPositionedDispatch")
        try {
            dispatcher.dispatch()
        } finally {
            Trace.endSection()
        }
    }
}
