/*
 * Screen state for changing a bank account: entered IBAN with error flag and text, SEPA switch
 * state and error, plus optional header, customer name, button text and mandantId.
 */
package obfuscated

import de.talvovio.meincongstar.R

@DataClassAnnotation
public data class ChangeBankAccountUiState(val explanationHeader: String?, val customerName: String?, val iban: String, val ibanHasError: Boolean, val ibanErrorText: String?, val sepaSwitchErrorText: String?, val buttonTextId: Int?, val sepaSwitchIsChecked: Boolean, val mandantId: String?) {
    /**
     * Sets buttonTextId to R.string.btn_continue and mandantId to null; sepaSwitchIsChecked comes
     * before the two error texts here.
     */
    constructor(explanationHeader: String?, customerName: String?, iban: String, ibanHasError: Boolean, sepaSwitchIsChecked: Boolean, ibanErrorText: String?, sepaSwitchErrorText: String?) :
        this(explanationHeader, customerName, iban, ibanHasError, ibanErrorText, sepaSwitchErrorText, R.string.btn_continue, sepaSwitchIsChecked, null)
}
