/*
 * Collects the upstream flow and wraps each downstream collector in DelegatingCollector2.
 */
package obfuscated

@ReservedMarker
class FilteredFlowCollector(val upstream: Flow<Any?>) :
    Flow<FilteredItem> {

    override suspend fun collect(
        collector: FlowCollector<FilteredItem>,
    ) = upstream.collect(DelegatingCollector2(collector))
}
