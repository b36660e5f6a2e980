/*
 * Holds immutable price display state; all seven fields default to null, so any subset can be
 * given.
 */
package obfuscated

data class PriceViewUiState(
    val mainLabel: String? = null,
    val bottomLabel: String? = null,
    val recurringPrice: PriceLabelUiState? = null,
    val originalPrice: PriceLabelUiState? = null,
    val recurringPriceFraction: PriceLabelUiState? = null,
    val duration: String? = null,
    val oneTimePrice: PriceLabelUiState? = null,
)
