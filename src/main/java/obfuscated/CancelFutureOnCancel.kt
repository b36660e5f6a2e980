/*
 * Cancellation handler that cancels the scheduled future, without interrupting it if it is
 * running, and only when a non-null cause is reported.
 */
package obfuscated

import java.util.concurrent.ScheduledFuture

internal class CancelFutureOnCancel(private val future: ScheduledFuture<*>) : CancelHandler {
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            future.cancel(false)
        }
    }

    override fun toString(): String {
        return "CancelFutureOnCancel[$future]"
    }
}
