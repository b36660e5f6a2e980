package de.talvovio.meincongstar.core.dialog.dialogs

import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether the consumption has exactly one pass and that pass is speed-stepped-down. */
class SpeedStepDownConditionCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // More or fewer than one pass, or null passes, yields false.
        downstream.emit((value as DataConsumption).passes?.size == 1 && value.passes?.firstOrNull()?.isSpeedStepDown == true)
    }
}
