package obfuscated

/**
 * Represents the UI state for the FairPrice View.
 */
@StateMarker
data class FairPriceViewUiState(
    val minPrice: String,
    val maxPrice: String? = null,
    val originalPrice: String? = null,
    val minPriceFraction: String,
    val maxPriceFraction: String? = null,
    val duration: String = "",
    val currency: String = "€",
    val iterationSteps: List<IterationStep> = emptyList(),
    val additionalPrice: FairPrice.PriceChanges? = null,
)
