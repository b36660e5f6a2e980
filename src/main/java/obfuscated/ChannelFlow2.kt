/*
 * Base for flows that emit through a channel, carrying a coroutine context, a buffer capacity and
 * an overflow policy. fuse merges newly requested settings into these, reusing this instance when
 * nothing changes and otherwise asking the subclass's create for a new one. l launches a producer
 * in the caller's scope with the stored settings and returns its receive channel, while collect
 * runs a coroutineScope block built from the collector and this flow.
 */
package obfuscated

import java.util.ArrayList

@ChannelFlowMarker
@InternalFlowApi
abstract class ChannelFlow<T>(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow
) : FusibleFlow<T> {
    open fun k(): Flow<T>? = null
    open fun d(): String? = null

    open fun l(scope: CoroutineScope): ReceiveChannel<T> {
        // A stored capacity of -3 is passed on as -2; every other value goes through unchanged.
        val produceCapacity = if (capacity == -3) -2 else capacity
        return scope.launchProducer(
            context,
            produceCapacity,
            onBufferOverflow,
            CoroutineStart.ATOMIC,
            ChannelFlowProduceLambda(this)
        )
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
        // this.context is the right operand of plus, so its elements win over requested ones with
        // the same key.
        val newContext = context + this.context
        var newCapacity = capacity
        var newOverflow = onBufferOverflow
        // Only a SUSPEND request merges capacities and then keeps this flow's own overflow policy;
        // any other policy replaces both capacity and policy as requested.
        if (newOverflow == BufferOverflow.SUSPEND) {
            if (this.capacity != -3) {
                if (newCapacity != -3) {
                    if (this.capacity != -2) {
                        if (newCapacity != -2) {
                            // Example: stored 10 and requested 5 give 15; a sum past Int range
                            // wraps negative and is clamped to Int.MAX_VALUE.
                            newCapacity += this.capacity
                            if (newCapacity < 0) newCapacity = Int.MAX_VALUE
                        } else {
                            newCapacity = this.capacity
                        }
                    }
                } else {
                    newCapacity = this.capacity
                }
            }
            newOverflow = this.onBufferOverflow
        }
        return if (newContext == this.context && newCapacity == this.capacity && newOverflow == this.onBufferOverflow) {
            this
        } else {
            create(newContext, newCapacity, newOverflow)
        }
    }

    abstract fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T>

    abstract suspend fun collectTo(scope: ProducerScope<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        coroutineScope(ChannelFlowCollectLambda(collector, this))
    }

    override fun toString(): String =
        "${javaClass.simpleName}[${
            ArrayList<String>(4).run {
                d()?.let { add(it) }
                if (context !== EmptyCoroutineContext) add("context=$context")
                if (capacity != -3) add("capacity=$capacity")
                if (onBufferOverflow != BufferOverflow.SUSPEND) add("onBufferOverflow=$onBufferOverflow")
                joinToString(", ")
            }
        }]"
}
