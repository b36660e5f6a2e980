/*
 * Immutable state for a payment information card, in which clickability, the title icon and the
 * PayPal account state may be null.
 */
package obfuscated

data class PaymentInformationCardUiState(
    val paymentType: PaymentType,
    val cardClickable: Boolean?,
    val titleIcon: Int?,
    val bankAccountDataState: BankAccountDataState,
    val payPalAccountDataState: PayPalAccountDataState?,
)
