package obfuscated

import de.talvovio.meincongstar.core.network.StandardErrorResponse

/**
 * Handles a failed data-pass load: reports the error and shows its response in a dialog.
 */
private fun DataPassCheckoutViewModel.handleLoadDataPassError(e: Throwable) {
    // The same response object is used both for the report and for the dialog's cancel action.
    val response: StandardErrorResponse = standardErrorResponseOf(e)
    reportError(response, e)
    // Replacing the UI state shows the dialog; its primary action cancels the booking with this
    // response.
    uiState.value = ScreenState.DialogState(
        primaryAction = DialogButton(
            type = BookingAction.CancelBookingClick(response),
        ),
    )
}
