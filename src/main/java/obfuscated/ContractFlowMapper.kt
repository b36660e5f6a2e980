/*
 * Collects flow values by casting each one to a list of ContractEntry and mapping every entry to a
 * ContractItem built from its name, id and description.
 */
package obfuscated

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the emitted contract entries to [ContractItem]s.
 */
@GeneratedMarker class ContractFlowMapper<T> : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val contracts: List<ContractEntry> = value as List<ContractEntry>
        contracts.map { ContractItem(it.name, it.id, it.description) }
        throw NullPointerException()
    }
}
