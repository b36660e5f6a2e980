package obfuscated

/**
 * Data class representing the meta information displayed on a consumption card.
 *
 * This class is used to encapsulate the meta information such as remaining time,
 * last active day, used amount, and estimated consumption, along with its corresponding labels.
 *
 * @property remainingTimeValue The value of the remaining time.
 * @property lastActiveDayDisplayValue The value of the last active day.
 * @property usedAmount The value of the used amount.
 * @property usedAmountLabelId The label ID of the used amount.
 * @property estimatedConsumption The value of the estimated consumption.
 * @property lastUpdated The [String] representation of the last updated time or null if not provided.
 */
@DataClassAnnotation
data class ConsumptionCardMetaInfoData(
    val remainingTimeValue: String? = null,
    val lastActiveDayDisplayValue: String? = null,
    val usedAmount: String? = null,
    val usedAmountLabelId: Int? = null,
    val estimatedConsumption: String? = null,
    val lastUpdated: String? = null,
)
