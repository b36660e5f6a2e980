/*
 * Flow that forwards collection to upstream, wrapping the downstream collector in a SinkAdapter
 * first.
 */
package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@GeneratedMarker
class DelegatingFlow(val upstream: Flow<Any>) : Flow<Any> {
    public override suspend fun collect(collector: FlowCollector<Any>) {
        val adapter = SinkAdapter(collector)
        this.upstream.collect(adapter)
    }
}
