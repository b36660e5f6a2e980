package de.talvovio.meincongstar.core.dialog.dialogs

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumptionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import obfuscated.AppMessageDialog
import obfuscated.DataConsumptionCache
import obfuscated.Injector

/**
 * The in-app message telling the user that the data volume of the only pass is nearly used up.
 */
class DataVolumeLowDialog : AppMessageDialog("data_volume_low") {

    companion object {
        fun getCondition(injector: Injector): Flow<Boolean> =
            dataConsumptionCondition(injector) { DataVolumeLowCollector(it) }
    }
}

/**
 * The selected contract's data consumption (loaded once if not known yet), each value handed to
 * the collector that [condition] makes for the flow's collector.
 */
internal fun dataConsumptionCondition(
    injector: Injector,
    condition: (FlowCollector<Boolean>) -> FlowCollector<DataConsumption>,
): Flow<Boolean> = flow {
    val repository = injector.get<DataConsumptionRepository>()
    val contractId = injector.get<SystemDataStore>().getSelectedContractId()
    if (injector.get<DataConsumptionCache>().getConsumption(contractId) == null) {
        runCatching { repository.fetchDataConsumption(contractId) }
    }
    val collector = condition(this)
    repository.getDataConsumptionFlow().collect { collector.emit(it) }
}
