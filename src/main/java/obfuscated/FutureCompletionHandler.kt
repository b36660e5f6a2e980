/*
 * A callback that copies a finished DeferredResult into a CompletableFuture when invoked.
 */
package obfuscated

import java.util.concurrent.CompletableFuture

internal class FutureCompletionHandler(future: CompletableFuture<Any?>, selector: DeferredResult<Any?>) : LambdaBase<Unit>(1),
    Function1<Throwable?, Unit> {
    private val future: CompletableFuture<Any?>

    private val selector: DeferredResult<Any?>

    init {
        this.future = future
        this.selector = selector
    }

    /**
     * The throwable argument is not read. Anything thrown by getCompleted goes to
     * completeExceptionally, so the future ends completed either way.
     */
    override fun invoke(err: Throwable?) {
        try {
            future.complete(selector.getCompleted())
        } catch (t: Throwable) {
            future.completeExceptionally(t)
        }
    }
}
