package obfuscated

/**
 * The parts of a price that PriceView draws: labels above and beside it, the amount as its leading
 * (whole) and trailing (decimal) parts with the currency, a struck original price and the period.
 */
data class PriceData(
    val mainLabel: String?,
    val description: String?,
    val leading: String?,
    val originalPrice: String?,
    val trailing: String?,
    val currency: String?,
    val duration: String?,
)
