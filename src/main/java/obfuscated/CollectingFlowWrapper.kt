/*
 * Collects the upstream flow through a CollectorWrapper built around the given downstream
 * collector.
 */
package obfuscated

@GeneratedMarker
class CollectingFlowWrapper(
    val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        this.upstream.collect(CollectorWrapper(collector))
    }
}
