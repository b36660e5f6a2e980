/*
 * Adapts a channel-based flow so that collection runs inside a producer: produceChannel passes the
 * caller's scope, the flow's context and capacity, SUSPEND overflow and DEFAULT start to
 * launchProducer, together with a block that hands its ProducerScope to collectTo.
 */
package obfuscated

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

class ProducerFlow<T> protected constructor() : ChannelFlowBase<T>(null, 0, null) {
    override fun create(
            context: CoroutineContext,
            capacity: Int,
            onBufferOverflow: BufferOverflow,
    ): ChannelFlowBase<T> = throw NullPointerException()

    override fun produceChannel(scope: CoroutineScope): ReceiveChannel<T> =
            launchProducer(scope, context, capacity, BufferOverflow.SUSPEND, CoroutineStart.DEFAULT) {
                collectTo(this)
            }

    override suspend fun collectTo(scope: ProducerScope<T>) {
        throw NullPointerException()
    }

    override val definition: String get() = throw NullPointerException()
}
