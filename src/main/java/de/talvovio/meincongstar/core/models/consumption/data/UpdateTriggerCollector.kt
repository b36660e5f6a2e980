/*
 * Runs a data consumption fetch for each trigger and online-state pair that the repository's
 * combined flow delivers, by passing the trigger's contract id and max age to the repository.
 */
package de.talvovio.meincongstar.core.models.consumption.data

import kotlinx.coroutines.flow.FlowCollector
import obfuscated.Logger

/**
 * A [FlowCollector] collecting triggers to fetch the data consumption for a specific
 * [DataConsumptionRepository.ConsumptionUpdateTrigger].
 */
class UpdateTriggerCollector(
    private val repository: DataConsumptionRepository
) : FlowCollector<Pair<DataConsumptionRepository.ConsumptionUpdateTrigger, Boolean>> {
    /**
     * Because the pairs come from combine, a connectivity change alone re-delivers the latest
     * trigger and fetches again.
     */
    override suspend fun emit(
        value: Pair<DataConsumptionRepository.ConsumptionUpdateTrigger, Boolean>
    ) {
        val dataConsumptionQuery = value.first

        Logger.debug("Fetching data consumption for contractId ${dataConsumptionQuery.contractId}...")
        // The Boolean is not read here, since fetchDataConsumption checks connectivity itself;
        // results reach the UI through the repository's cache flows.
        repository.fetchDataConsumption(dataConsumptionQuery.contractId, dataConsumptionQuery.maxAge)
    }
}
