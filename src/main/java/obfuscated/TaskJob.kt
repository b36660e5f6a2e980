/*
 * Declares the contract for a cancellable, joinable task that sits in a TaskContext. It can have a
 * parent and attach children, and it reports completion to registered handlers, each registration
 * returning a disposable handle.
 */
package obfuscated

import java.util.concurrent.CancellationException

public interface TaskJob : TaskContext.Element {

    /**
     * The companion object itself serves as this element's TaskContext key.
     */
    public companion object Key : TaskContext.Key<TaskJob>

    public fun invokeOnCompletion(handler: (cause: Throwable?) -> Unit): DisposableHandle

    public fun getCancellationException(): CancellationException

    public val parent: TaskJob?

    public fun attachChild(child: ChildTask): ChildHandle

    public fun cancel(cause: CancellationException?)

    public fun invokeOnCompletion(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: (cause: Throwable?) -> Unit
    ): DisposableHandle

    public fun start(): Boolean

    public fun isCompleted(): Boolean

    public fun isActive(): Boolean

    public suspend fun join()

    public val isCancelled: Boolean
}
