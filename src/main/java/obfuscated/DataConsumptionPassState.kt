/*
 * Pairs an optional card state with a required UI configuration.
 */
package obfuscated

data class DataConsumptionPassState(
    val values: DataConsumptionCardState?,
    val config: DataConsumptionUiState
)
