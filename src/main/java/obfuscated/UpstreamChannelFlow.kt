/*
 * Base for flows that transform an upstream flow, where subclasses supply only flowCollect.
 * collect runs flowCollect in the collector's own coroutine when the contexts allow it; otherwise
 * the inherited channel path starts a producer whose collectTo feeds flowCollect a
 * SendingCollector that sends into the producer's channel.
 */
package obfuscated

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext

abstract class UpstreamChannelFlow<S, T>(
    capacity: Int,
    onBufferOverflow: BufferOverflow,
    context: CoroutineContext,
    @JvmField val flow: Flow<S>,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    abstract suspend fun flowCollect(collector: FlowCollector<T>)

    public final override suspend fun collectTo(scope: ProducerScope<T>) = flowCollect(SendingCollector(scope))

    final override suspend fun collect(collector: FlowCollector<T>) {
        // Without a requested channel the upstream is collected in place when the contexts allow it
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(context)
            // Identical contexts need no switch, so the upstream runs directly in the caller's
            // coroutine.
            if (newContext == collectContext) {
                return flowCollect(collector)
            }
            // With the same dispatcher but other context elements, the context switches without a
            // redispatch. The collector is wrapped so its emissions return to the caller's
            // context, unless it is already a SendingCollector or NopCollector.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                val originalContextCollector =
                    if (collector is SendingCollector || collector is NopCollector) collector
                    else UndispatchedContextCollector(collector, coroutineContext)
                return withContextUndispatched(
                    newContext,
                    originalContextCollector,
                    threadContextElements(newContext)
                ) { flowCollect(it) }
            }
        }

        // A requested buffer or a different dispatcher needs the channel-based path.
        super.collect(collector)
    }

    final override fun toString(): String = "$flow -> ${super.toString()}"
}
