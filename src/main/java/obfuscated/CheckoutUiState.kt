package obfuscated

/**
 * What the SIM card booking's checkout shows: the customer (name and shipping address), the
 * recurring price in euros and cents with the original price it replaces, its duration label, the
 * one-time price, and whether foot notes and a price list exist.
 */
data class CheckoutUiState(
    val customer: Customer?,
    val priceEuros: String,
    val originalPrice: String?,
    val priceCents: String,
    val priceLabel: String,
    val priceDescription: String,
    val hasFootNotes: Boolean,
    val hasPriceList: Boolean,
)
