package de.talvovio.meincongstar.core.models.consumption.data

import de.talvovio.meincongstar.features.consumption.data.DataConsumptionUpdateState
import androidx.annotation.Keep
import java.time.ZonedDateTime
import obfuscated.DataClassAnnotation

/**
 * Derived values are computed once at construction from the constructor fields, so a copy with new
 * passes or a new state recomputes them.
 */
@Keep
@DataClassAnnotation
data class DataConsumption(
    val contractId: String,
    val title: String? = null,
    val subtitle: String? = null,
    val shortText: String? = null,
    val lastUpdated: ZonedDateTime? = null,
    val msisdn: String? = null,
    val passes: List<DataConsumptionPass>? = null,
    val updateState: DataConsumptionUpdateState = DataConsumptionUpdateState.NOMINAL,
    val hasBookableDatapasses: Boolean = false
) {

    // The pass taken from the list of passes, if there is one
    val activePass: DataConsumptionPass? = passes?.firstOrNull()

    /**
     * Volume details count as available only when the first pass has a positive initial volume, so
     * a missing pass list, an empty list or a zero volume all give false.
     */
    val volumeInformationAvailable: Boolean = (activePass?.initialVolumeBytes ?: 0L) > 0L

    // Set when the last update ended in one of the error states
    val updateFailed: Boolean = listOf(
        DataConsumptionUpdateState.IO_ERROR,
        DataConsumptionUpdateState.HTTP_ERROR,
        DataConsumptionUpdateState.DEVICE_IS_OFFLINE,
        DataConsumptionUpdateState.GENERIC_ERROR
    ).contains(updateState)
}
