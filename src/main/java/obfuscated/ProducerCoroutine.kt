/*
 * Coroutine that feeds a channel. Completing closes it, and cancelling closes it with the cause.
 */
package obfuscated

internal class ProducerCoroutine<E>(
        parentContext: CoroutineScope2,
        channel: Channel<E>
) : ChannelCoroutine<E>(parentContext, channel), FlowCollectorScope<E> {

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // The cause is reported only if the channel did not take it and nothing else handled it.
        if (!channel.closeOrCancel(cause, false) && !handled) {
            handleCoroutineException(cause, context)
        }
    }

    override val asFlowCollector: FlowCollector4<E>
        get() = this

    override fun onCompleted(value: Unit) {
        channel.close(null)
    }
}
