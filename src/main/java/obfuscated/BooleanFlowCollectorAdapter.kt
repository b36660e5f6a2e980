package obfuscated

import obfuscated.GeneratedMarker

/**
 * Collects [flow] through a fresh [BooleanValueCollector] wrapped around the
 * caller's collector.
 */
@GeneratedMarker
class BooleanFlowCollectorAdapter(
    val flow: DelegatingFlow,
) : Emitter<Boolean> {
    /**
     * A new wrapper is made per collect call, so separate collections share no wrapper.
     */
    override suspend fun collect(collector: ValueSink<Boolean>) {
        val booleanCollector = BooleanValueCollector(collector)
        flow.collect(booleanCollector)
    }
}
