/*
 * Implements QueueChannel by forwarding send, trySend, close and close handlers to a private
 * DelegateChannel that each wrapper creates for itself.
 */
package obfuscated

class ChannelWrapper<E> : QueueChannel<E> {
    private val delegate = DelegateChannel<E>()

    override val isClosedForSend: Boolean
        get() = throw NullPointerException()

    override suspend fun send(element: E) {
        delegate.send(element)
    }

    override fun close(cause: Throwable?): Boolean {
        // The cause given is passed on to the delegate.
        return this.delegate.close(cause)
    }

    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit) {
        this.delegate.invokeOnClose(handler)
    }

    override fun trySend(element: E): Any {
        return this.delegate.trySend(element)
    }
}
