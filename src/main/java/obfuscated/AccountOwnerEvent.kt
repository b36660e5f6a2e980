/*
 * Defines, as a sealed hierarchy, the events an account owner screen can raise, so a `when` over
 * them can cover every case. Only OnChangeIban and OnSepaCheckChange carry data: the new IBAN text
 * and the checkbox state.
 */
package obfuscated

@DataClassAnnotation
sealed class AccountOwnerEvent {
    @DataClassAnnotation
    data object OnAccountOwnerInfoClick : AccountOwnerEvent()

    @DataClassAnnotation
    data object OnAccountOwnerInfoHintDismissed : AccountOwnerEvent()

    @DataClassAnnotation
    data class OnChangeIban(val iban: String) : AccountOwnerEvent()

    @DataClassAnnotation
    data object OnContinueBtnClick : AccountOwnerEvent()

    @DataClassAnnotation
    data object OnDismissErrorClick : AccountOwnerEvent()

    @DataClassAnnotation
    data object OnRetryValidateClick : AccountOwnerEvent()

    @DataClassAnnotation
    data class OnSepaCheckChange(val checked: Boolean) : AccountOwnerEvent()

    @DataClassAnnotation
    data object OnSepaTermsClick : AccountOwnerEvent()
}
