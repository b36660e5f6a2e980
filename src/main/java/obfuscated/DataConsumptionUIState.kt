/*
 * Value holder pairing a detail item with card visibility, skeleton and detail-navigation flags.
 */
package obfuscated

data class DataConsumptionUIState(
    val passState: DataConsumptionDetailItem,
    val cardVisible: Boolean,
    val showSkeleton: Boolean,
    val allowNavigateToDetail: Boolean
)
