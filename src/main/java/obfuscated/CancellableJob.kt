/*
 * Disposable task that can be cancelled with a cause and exposes its parent job.
 */
package obfuscated

@WillNotClose
@HandleApiMarker
public interface CancellableJob : DisposableTask {

    public fun maybe_cancel(cause: Throwable): Boolean

    public val parent: TaskJob
}
