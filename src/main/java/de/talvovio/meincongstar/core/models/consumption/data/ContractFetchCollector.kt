/*
 * Forwards each collected contract-id/flag pair to DataConsumptionModel.fetchDataConsumption,
 * passing the flag as forceRefresh, and logs the contract id before fetching.
 */
package de.talvovio.meincongstar.core.models.consumption.data

import kotlinx.coroutines.flow.FlowCollector
import obfuscated.Logger

class ContractFetchCollector(
    private val model: DataConsumptionModel
) : FlowCollector<Pair<String, Boolean>> {

    override suspend fun emit(value: Pair<String, Boolean>) {
        val (contractId, forceFetch) = value

        Logger.info("Fetching data consumption for contractId $contractId...")

        model.fetchDataConsumption(contractId, forceFetch)
    }

}
