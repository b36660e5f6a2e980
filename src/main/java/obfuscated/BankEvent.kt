/*
 * Closed set of immutable bank-form user events, one subtype each, so handlers can match them
 * exhaustively with a when expression.
 */
package obfuscated

@Immutable
sealed class BankEvent {
    @Immutable
    data class OnChangeIban(val iban: String) : BankEvent()
    @Immutable
    data class OnSepaCheckChange(val checked: Boolean) : BankEvent()
    @Immutable
    data object OnSepaTermsClick : BankEvent()
    @Immutable
    data object OnAccountOwnerInfoClick : BankEvent()
    @Immutable
    data object OnErrorOkClick : BankEvent()
    @Immutable
    data object OnContinueBtnClick : BankEvent()
}
