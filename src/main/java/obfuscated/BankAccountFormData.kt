package obfuscated

/**
 * What the product change's bank account form shows: its headline (null: none), the account
 * holder, the IBAN as entered, whether the IBAN field shows an error and its text, the error of the
 * SEPA mandate checkbox, the contact label offered for a foreign IBAN (null: none), and whether the
 * mandate is accepted.
 */
data class BankAccountFormData(
    val title: String?,
    val accountHolder: String,
    val iban: String,
    val isIbanError: Boolean,
    val ibanError: String?,
    val termsError: String?,
    val foreignIbanContactLabel: String?,
    val termsAccepted: Boolean,
)
