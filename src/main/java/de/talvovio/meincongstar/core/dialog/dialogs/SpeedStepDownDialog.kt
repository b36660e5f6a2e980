package de.talvovio.meincongstar.core.dialog.dialogs

import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import kotlinx.coroutines.flow.Flow
import obfuscated.AppMessageDialog
import obfuscated.Injector

/**
 * The in-app message telling the user that the speed of the only pass has been stepped down.
 */
class SpeedStepDownDialog : AppMessageDialog("speed_step_down") {

    companion object {
        fun getCondition(injector: Injector): Flow<Boolean> =
            dataConsumptionCondition(injector) { SpeedStepDownConditionCollector<DataConsumption>(it) }
    }
}
