package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@GeneratedMarker
class MappedFlow3(
    val upstream: Flow<Interaction>,
    val transform: MappedFlowTransform,
) : Flow<Interaction> {

    /**
     * Each call to collect starts a new upstream collection, so separate collectors never share
     * mapped values.
     */
    override suspend fun collect(
        collector: FlowCollector<Interaction>,
    ) {
        // Upstream values are passed through the transform before reaching the collector.
        upstream.collect(SubscriptionMapper(collector, transform))
    }
}
