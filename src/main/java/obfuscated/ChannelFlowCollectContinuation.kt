package obfuscated

/**
 * Suspend lambda behind [ChannelFlow]'s collectToFun: collects the flow into the given [ProducerScope].
 */
internal class ChannelFlowCollectContinuation(
    private val channelFlow: ChannelFlow<Any?>
) : suspend (ProducerScope<Any?>) -> Unit {

    /**
     * Runs the flow's own collectTo with the producer scope, so emitted values go into that
     * channel.
     */
    override suspend fun invoke(collector: ProducerScope<Any?>) {
        channelFlow.collectTo(collector)
    }
}
