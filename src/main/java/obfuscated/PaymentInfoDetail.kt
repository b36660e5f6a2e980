package obfuscated

/**
 * The PayPal account of the payment information.
 */
data class PaymentInfoDetail(
    val payer: String?,
    val updatable: Boolean?,
    val reason: String?,
)
