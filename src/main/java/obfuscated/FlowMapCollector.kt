package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the values of [flow] to the collector through an [EntryListCollector].
 */
@GeneratedMarker
class FlowMapCollector(
    val flow: Flow<List<SectionState.Entry>>,
) : Flow<List<SectionState.Entry>> {
    /**
     * Nothing is emitted until collection starts. Each collect call collects the upstream flow
     * again.
     */
    override suspend fun collect(collector: FlowCollector<List<SectionState.Entry>>) {
        flow.collect(EntryListCollector(collector))
    }
}
