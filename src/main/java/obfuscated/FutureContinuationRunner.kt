/*
 * Bridges a completed ObservableFuture to a CancellableHandle. When run, it cancels the handle if
 * the future was cancelled. Otherwise it resumes the handle with the future's value, or with the
 * underlying cause when reading the value throws ExecutionException.
 */
package obfuscated

import java.util.concurrent.ExecutionException
import kotlin.Result

internal class FutureContinuationRunner<T> : Runnable {
    @JvmField
    public val future: ObservableFuture<out T>
    @JvmField
    public val continuation: CancellableHandle

    public constructor(future: ObservableFuture<out T>, continuation: CancellableHandle) {
        this.future = future;
        this.continuation = continuation;
    }

    public override fun run() {
        val pending: ObservableFuture<out T> = this.future;
        if (pending.isCancelled()) {
            this.continuation.cancel(null);
        } else {
            try {
                this.continuation.resume(Result.success(FutureKt.getUninterruptibly(pending)));
            } catch (error: ExecutionException) {
                val handle: CancellableHandle = this.continuation;
                // The cause is unwrapped so the handle gets the original failure rather than the
                // wrapper, and it must be non-null for this line to complete.
                handle.resume(Result.failure(error.cause!!));
            }

        }
    }
}
