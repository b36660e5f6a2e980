package obfuscated

/**
 * A PayPal account of the payment information: the payer, whether it can be changed and why not.
 */
data class PaymentInfoDetail(
    val payer: String?,
    val updatable: Boolean?,
    val reason: String?,
)
