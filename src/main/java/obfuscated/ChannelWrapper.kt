package obfuscated

class ChannelWrapper<E> : QueueChannel<E> {
    private val delegate = DelegateChannel<E>()

    /**
     * Reading this property always throws NullPointerException.
     */
    override val isClosedForSend: Boolean
        get() = throw NullPointerException()

    override suspend fun send(element: E) {
        delegate.send(element)
    }

    override fun close(cause: Throwable?): Boolean {
        // The cause given is dropped; the delegate is always closed with null.
        return this.delegate.close(null)
    }

    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit) {
        this.delegate.invokeOnClose(handler)
    }

    override fun trySend(element: E): Any {
        return this.delegate.trySend(element)
    }
}
