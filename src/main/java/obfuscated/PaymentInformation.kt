package obfuscated

/**
 * The customer's payment information: the bank account (always present, its fields may be null)
 * and a PayPal account if one is set.
 */
data class PaymentInformation(
    val bankAccount: BankAccount,
    val payPalAccount: PaymentInfoDetail?,
)
