/*
 * Moves the outcome of a future to a completer. A cancelled future becomes a cancel call, a value
 * becomes a success result, and an ExecutionException becomes a failure carrying its cause.
 */
package obfuscated

import java.util.concurrent.ExecutionException
import kotlin.Result

private class FutureCompletionRunnable<T>(
    private val future: ObservableFuture,
    private val completer: CancellableHandle
) : Runnable {
    override fun run() {
        // Cancellation is checked first, so a cancelled future is never read.
        if (future.isCancelled) {
            completer.cancel(null)
            return
        }
        try {
            val result = FutureUtils.getUninterruptibly(future)
            completer.resumeWith(Result.success(result))
        } catch (e: ExecutionException) {
            val cause = e.cause
            completer.resumeWith(Result.failure(cause!!))
        }
    }
}
