/*
 * A channel-backed flow source that runs a suspend block as its producer and requires that block
 * to close the channel before it returns. recreate builds a copy that keeps the same block but
 * takes new context, capacity and overflow settings. collectTo runs the inherited collection first
 * and then checks whether the channel still accepts sends.
 */
package obfuscated

internal class CallbackFlowProducer<T> : ChannelFlowSource<T> {
    val block: SuspendBlock

    constructor(collector: Invokable2<*, *, *>, source: ContextRef, capacity: Int, overflow: OverflowPolicy) : super(collector, source, capacity, overflow) {
        // The collector is stored as the suspend block so that recreate can pass it back into a
        // new instance unchanged.
        this.block = collector as SuspendBlock
    }

    override fun recreate(source: ContextRef, capacity: Int, overflow: OverflowPolicy): ChannelFlowBase<T> {
        return CallbackFlowProducer(this.block as Invokable2<*, *, *>, source, capacity, overflow)
    }

    override suspend fun collectTo(scope: ProducerHandle): Any? {
        super.collectTo(scope)
        // If the block returns while the channel still accepts sends, collection fails with this
        // error instead of completing normally.
        if (!scope.isClosedForSend()) {
            throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        }
        return UnitValue.INSTANCE
    }
}
