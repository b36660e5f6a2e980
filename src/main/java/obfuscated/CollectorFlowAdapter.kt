package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [flow] into the given collector, wrapped in a [ForwardingCollector].
 */
@GeneratedMarker
class CollectorFlowAdapter(val flow: SourceFlow) : Flow<Any?> {
    /**
     * Each collection wraps the downstream collector anew, so wrappers are never shared between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ForwardingCollector(collector))
    }
}
