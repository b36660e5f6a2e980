package de.talvovio.meincongstar.features.topup.confirm

import obfuscated.CheckoutItemList

/**
 * What the confirm screen shows: the header with the amount, the IBAN that is charged (null while
 * unknown), whether a request runs and an open error dialog.
 */
data class TopUpConfirmUiState(
    val header: String,
    val iban: String?,
    val loading: Boolean,
    val dialog: CheckoutItemList.DialogState?,
)

/**
 * The error dialog's buttons for the two requests of the confirm screen.
 */
sealed interface TopUpConfirmDialogEvent {
    data object RetryFetchPaymentInformation : TopUpConfirmDialogEvent
    data object DismissFetchPaymentInformation : TopUpConfirmDialogEvent
    data object RetryTopUp : TopUpConfirmDialogEvent
    data object DismissTopUp : TopUpConfirmDialogEvent
}
