/*
 * Turns each DataConsumption into a Boolean for the wrapped collector. The Boolean is true only
 * when there is exactly one data pass, more than 90 percent of it is used and at least one day
 * remains.
 */
package de.talvovio.meincongstar.core.dialog.dialogs

import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import obfuscated.DataPassUtils
import kotlinx.coroutines.flow.FlowCollector

class DataVolumeLowCollector(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<DataConsumption> {


    override suspend fun emit(value: DataConsumption) {

        // Null or multiple passes are not single, so the result is false.
        val isSingleDataPass = value.passes?.size == 1

        val singlePassFill = when (isSingleDataPass) {
            true -> {
                value.passes?.lastOrNull()?.let { DataPassUtils.usedPercent(it) } ?: 0.0
            }

            false -> {
                0.0
            }
        }

        // A single pass at 95 percent used with 0 remaining days still gives false.
        val dataVolumeLow = singlePassFill > 90
                && (value.passes?.lastOrNull()?.remainingDays ?: 0L) >= 1
                && isSingleDataPass

        upstream.emit(dataVolumeLow)
    }

}
