/*
 * Closed set of SEPA form events: IBAN text changes, checkbox changes, and taps on continue,
 * account-owner info, terms and the error OK button.
 */
package obfuscated

@DataClass
sealed class SepaEvent {
    @DataClass
    data class OnChangeIban(val iban:String):SepaEvent()
    @DataClass
    data object OnContinueBtnClick:SepaEvent()
    @DataClass
    data object OnAccountOwnerInfoClick:SepaEvent()
    @DataClass
    data object OnSepaTermsClick:SepaEvent()
    @DataClass
    data class OnSepaCheckChange(val checked:Boolean):SepaEvent()
    @DataClass
    data object OnErrorOkClick:SepaEvent()
}
