package obfuscated

/**
 * Pairs a month name with a float weight.
 */
data class BillMonth(
    val nameOfMonth: String,
    val weight: Float
)
