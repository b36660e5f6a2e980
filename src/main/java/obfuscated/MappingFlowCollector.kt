/*
 * On each collect, wraps the downstream collector with the owner in a NextDialogFlow and collects
 * the upstream flow into it.
 */
package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector(
    private val upstream: Flow<Any?>,
    private val owner: MappingOwner
) : Flow<MappedValue> {
    override suspend fun collect(collector: FlowCollector<MappedValue>) {
        val mappingCollector = NextDialogFlow(collector, owner)
        upstream.collect(mappingCollector)
    }
}
