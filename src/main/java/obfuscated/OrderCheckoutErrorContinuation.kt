/*
 * Turns a failed order checkout into a tracking call and an error dialog. Tracking always reports
 * success false. It uses the parsed response's code and text when ErrorResponses.fromThrowable
 * returns one, else no code and the throwable's message.
 */
package obfuscated

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.StandardErrorResponse

internal fun OptionOrderCheckoutViewModel.handleOrderError(e: Throwable) {
    var message: String = resources.getString(R.string.error_dialog_message)
    val response: StandardErrorResponse? = ErrorResponses.fromThrowable(e)
    if (response == null) {
        trackOrderResult(
            success = false,
            errorCode = null,
            errorText = e.message
        )
    } else {
        trackOrderResult(
            success = false,
            errorCode = response.errorCode,
            errorText = response.errorText
        )
        // The dialog keeps the generic error_dialog_message when no response was parsed or its
        // errorText is null.
        val errorText = response.errorText
        if (errorText != null) {
            message = errorText
        }
    }
    // The primary button sends ErrorRetryClick and the secondary sends ErrorOkClick.
    dialogState.value = PasswordState.DialogState(
        message = message,
        primaryButton = DialogButton(
            title = R.string.dialog_retry,
            clickAction = CheckoutDialogAction.ErrorRetryClick
        ),
        secondaryButton = DialogButton(
            title = R.string.dialog_negative,
            clickAction = CheckoutDialogAction.ErrorOkClick
        )
    )
}
