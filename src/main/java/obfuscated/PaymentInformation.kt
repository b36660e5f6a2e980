package obfuscated

/**
 * The customer's payment information: the bank account, and the PayPal account when there is one.
 */
data class PaymentInformation(
    val bankAccount: BankAccount,
    val payPalAccount: PaymentInfoDetail?,
)
