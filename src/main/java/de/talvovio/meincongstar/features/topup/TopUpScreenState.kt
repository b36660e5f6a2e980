package de.talvovio.meincongstar.features.topup

import obfuscated.CheckoutItemList

/**
 * What the top-up screen shows: the balance in cents (null while unknown), which options are
 * offered, an open dialog and whether a request runs.
 */
data class TopUpScreenState(
    val cashCodeEnabled: Boolean,
    val topUpCredit: Int?,
    val hasTopUpOption: Boolean,
    val autoTopUp: Boolean,
    val dialogState: CheckoutItemList.DialogState?,
    val isLoading: Boolean,
)

/**
 * The top-up screen's clicks.
 */
sealed interface TopUpViewEvent {
    data object DirectDebit : TopUpViewEvent
    data object CashCode : TopUpViewEvent
    data object ComfortTopUp : TopUpViewEvent
}

/**
 * The error dialog's buttons: Confirm retries the status check, Dismiss closes the dialog.
 */
sealed interface TopUpDialogEvent : TopUpViewEvent {
    data object Dismiss : TopUpDialogEvent
    data object Confirm : TopUpDialogEvent
}
