/*
 * Turns a failed data-pass booking into a dialog. The throwable is parsed into a
 * StandardErrorResponse and handed to handleBookingFailure before any dialog is chosen. An
 * unparsed failure always offers retry. A parsed one is looked up by its error code, and its
 * userMayRetry flag decides between a retry dialog carrying the response and
 * showBookingErrorDialog.
 */
package obfuscated

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.StandardErrorResponse

// Shows the retry dialog or the error dialog after booking a data pass failed
internal suspend fun DataPassCheckoutViewModel.handleBookingError(throwable: Throwable) {

    val errorResponse: StandardErrorResponse? = ErrorResponses.parse(throwable)

    // Runs for parsed and unparsed failures alike, so any side effects there happen before
    // dialogState changes.
    handleBookingFailure(errorResponse, throwable)

    when (errorResponse) {
        null -> {
            // With no parsed body, the cancel action carries null because there is no response to
            // pass on.
            dialogState.value = ScreenState.DialogState(
                positiveButton = DialogButton(R.string.dialog_retry, DataPassCheckoutAction.RetryBookingClick),
                negativeButton = DialogButton(R.string.dialog_negative, DataPassCheckoutAction.CancelBookingClick(null))
            )
        }

        else -> {
            val errorCode = errorResponse.errorCode
            val dataPassError = DataPassCheckoutViewModel.findBookDataPassError(errorCode)
            when (dataPassError.userMayRetry) {
                true -> {
                    dialogState.value = ScreenState.DialogState(
                        positiveButton = DialogButton(R.string.dialog_retry, DataPassCheckoutAction.RetryBookingClick),
                        negativeButton = DialogButton(
                            R.string.dialog_negative,
                            DataPassCheckoutAction.CancelBookingClick(errorResponse)
                        )
                    )
                }

                else -> {
                    showBookingErrorDialog(errorResponse)
                }
            }
        }
    }
}
