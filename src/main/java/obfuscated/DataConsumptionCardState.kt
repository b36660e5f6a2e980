package obfuscated

/**
 * A data class representing the state for the data consumption card.
 */
@DataClassAnnotation
data class DataConsumptionCardState(
    val title: String,
    val remainingValue: String,
    val remainingValueUnit: String,
    val remainingRatio: Float,
    val initialVolumeDescription: String,
    val remainingTimeValue: String?,
    val lastActiveDayDisplayValue: String? = null,
    val estimatedConsumption: String? = null,
    val lastUpdated: String? = null,
    val hint: String?,
    val hintIsError: Boolean = false,
)
