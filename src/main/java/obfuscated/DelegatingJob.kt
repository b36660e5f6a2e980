/*
 * Presents a Continuation2 as a DeferredResult by forwarding every member to it except key, which
 * always reports Task.KEY. Context operations, state queries, cancel, start, await and results go
 * straight to the delegate; completion handlers, parent, attachChild and join cast it to JobImpl
 * first.
 */
package obfuscated

import java.util.concurrent.CancellationException

class DelegatingJob(val delegate: Continuation2) : DeferredResult<Any?> {

    override fun minusKey(key: TaskContext.Key<*>): TaskContext =
        delegate.minusKey(key)

    override fun <E : TaskContext.Element> get(key: TaskContext.Key<E>): E? =
        delegate.get(key)

    override fun <R> fold(initial: R, operation: Function2<R, TaskContext.Element, R>): R =
        delegate.fold(initial, operation)

    /**
     * These casts throw ClassCastException when the delegate is not a JobImpl, while the other
     * members still work.
     */
    override fun invokeOnCompletion(handler: Function1<Throwable?, Unit>): ReleaseHandle =
        (delegate as JobImpl).invokeOnCompletion(handler)

    override fun cancel(cause: CancellationException?) {
        delegate.cancel(cause)
    }

    override val isActive: Boolean
        get() = delegate.isActive

    override val isCompleted: Boolean
        get() = delegate.isCompleted

    /**
     * Fixed to Task.KEY, so looking this object up in a context uses the task key whatever the
     * delegate holds.
     */
    override val key: TaskContext.Key<*>
        get() = Task.KEY

    override val parent: Task?
        get() = (delegate as JobImpl).parent

    override fun getCompleted(): Any? = delegate.getCompleted()

    override fun plus(context: TaskContext): TaskContext =
        delegate.plus(context)

    override fun attachChild(child: JobImpl): ChildLink =
        (delegate as JobImpl).attachChild(child)

    override val isCancelled: Boolean
        get() = delegate.isCancelled

    override fun join(continuation: JoinContinuation): Any? =
        (delegate as JobImpl).join(continuation)

    override fun getCompletionExceptionOrNull(): Throwable? =
        delegate.getCompletionExceptionOrNull()

    override fun start(): Boolean = delegate.start()

    override fun await(continuation: AwaitContinuation): Any? =
        delegate.await(continuation)

    override fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: Function1<Throwable?, Unit>): ReleaseHandle =
        (delegate as JobImpl).invokeOnCompletion(onCancelling, invokeImmediately, handler)

    override fun getCancellationException(): CancellationException =
        delegate.getCancellationException()
}
