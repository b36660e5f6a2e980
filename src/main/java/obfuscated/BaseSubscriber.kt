/*
 * Base for a channel that also acts as a flow collector scope and a duplex channel, with receiver
 * returning the object itself as its send side. Both cancellation paths pass a cause to
 * CoroutineJob.cancelWith along with this object.
 */
package obfuscated

import java.util.concurrent.CancellationException

internal open class BaseSubscriber<E> protected constructor() : AbstractChannel<Unit>(null, false),
    FlowCollectorScope<E>,
    DuplexChannel<E> {

    override val receiver: SendChannel<E> get() = this
    override suspend fun send(element: E): Unit = throw NullPointerException()

    override fun close(cause: Throwable?): Boolean = throw NullPointerException()

    override val isClosed: Boolean get() = throw NullPointerException()
    override fun invokeOnClose(handler: Function1<*, *>): Unit = throw NullPointerException()

    override fun offer(element: E): Any? = throw NullPointerException()

    override fun cancelInternal(cause: CancellationException) {
        CoroutineJob.cancelWith(this, cause)
        throw NullPointerException()
    }

    override fun cancel(cancellationException: CancellationException?) {
        // A null argument is replaced by a new JobCancelledException that carries
        // cancellationMessage and a reference to this channel.
        CoroutineJob.cancelWith(
            this,
            cancellationException ?: JobCancelledException(cancellationMessage(), null, this)
        )
        throw NullPointerException()
    }

    override fun onCancellation(cause: Throwable, handled: Boolean): Unit = throw NullPointerException()
    override fun resumeWith(p0: Unit): Unit = throw NullPointerException()
}
