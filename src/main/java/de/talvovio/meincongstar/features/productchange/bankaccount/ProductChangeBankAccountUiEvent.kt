package de.talvovio.meincongstar.features.productchange.bankaccount

/** What the bank account form tells its view: edits, clicks and the dialog's dismissal. */
sealed class ProductChangeBankAccountUiEvent {
    data object DismissDialog : ProductChangeBankAccountUiEvent()
    data class AccountNumberChanged(val value: String) : ProductChangeBankAccountUiEvent()
    data object Submit : ProductChangeBankAccountUiEvent()
    data object AccountHolderInfoClicked : ProductChangeBankAccountUiEvent()
    data object SepaDetailsClicked : ProductChangeBankAccountUiEvent()
    data class SepaMandateChanged(val value: Boolean) : ProductChangeBankAccountUiEvent()
}
