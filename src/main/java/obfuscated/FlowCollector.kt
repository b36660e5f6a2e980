/*
 * Wraps a ValueSink and passes each emitted value straight to it; collecting runs the block
 * against a subscribed collector.
 */
package obfuscated

import kotlin.coroutines.coroutineContext

@GeneratedMarker
class FlowCollector<T>(
    private val flow: ValueSink<T>,
    private val block: suspend ValueSink<T>.() -> Unit
) : ValueSink<T> {

    override suspend fun emit(value: T) {
        flow.emit(value)
    }

    suspend fun collect() {
        val collector = SubscribedFlowCollector(flow, coroutineContext)
        try {
            collector.block()
        } finally {
            // Release runs even when the block throws.
            collector.release()
        }
        // If the wrapped sink is itself a FlowCollector, its block runs after this one's.
        if (flow is FlowCollector<*>) {
            flow.collect()
        }
    }
}
