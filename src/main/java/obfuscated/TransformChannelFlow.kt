/*
 * A channel-flow operator that calls a suspending transform for each upstream value, with the
 * downstream ValueSink as receiver, so the transform decides what reaches the collector. fuse
 * rebuilds it with the same transform and upstream under new context, capacity and overflow
 * settings; collection runs inside coroutineScope.
 */
package obfuscated

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

class TransformChannelFlow<T, R : Any?>(
    private val transform: suspend ValueSink<R>.(T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowOperator<T, R>(capacity, onBufferOverflow, context, flow) {
    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<R> =
        TransformChannelFlow(transform, flow, context, capacity, onBufferOverflow)

    override suspend fun flowCollect(collector: ValueSink<R>) {
        coroutineScope {
            flow.collect { value -> collector.transform(value) }
        }
    }
}
