/*
 * Resets the PIN display to its masked state and then opens an error dialog. A response error
 * shows its parsed error text; any other error is logged and gets the unexpected-error dialog.
 */
package obfuscated

import de.talvovio.meincongstar.R

internal suspend fun ProfileViewModel.legiPinErrorHandler(error: Throwable) {
    maskedPinState.value = MaskedPinUiState(
        maskedPin = resources.getString(R.string.legi_pin_masked),
        showPinButtonTextResId = R.string.legi_pin_show_pin_button,
        onShowPinClick = FetchDataEvent.ClickShowLegiPin
    )
    if (error is ResponseException) {
        // The text is null when parsing yields nothing, and legiPinErrorState receives it as it
        // is.
        val errorText = ErrorResponses.parse(error)?.errorText
        dialogState.value = PaymentStateFactory
            .legiPinErrorState(errorText, FetchDataEvent.ClickShowLegiPin)
    } else {
        AppLogger.Companion.logError(error, "unexpected error while getting legiPin")
        dialogState.value = PaymentStateFactory.legiPinUnexpectedErrorState()
    }
}
