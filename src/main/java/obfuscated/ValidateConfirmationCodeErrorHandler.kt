/*
 * Handles a thrown error for the view model. It first clears the entered code, then routes the
 * error: a ClientErrorException whose code is in OtpRepository.rateLimitCodes shows its message
 * through errorMessageFlow, and any other error opens an alert dialog whose positive button sends
 * DismissError.
 */
package obfuscated

import de.talvovio.meincongstar.R

private class ValidateConfirmationCodeErrorHandler(private val viewModel: ValidateOtpViewModel) {
    fun handle(e: Throwable) {
        viewModel.otpStateHandler.setCode("")
        if (e is ClientErrorException &&
            e.errorCode in OtpRepository.rateLimitCodes
        ) {
            viewModel.errorMessageFlow.value = e.message
        } else {
            // Uses the mapped standard error text when there is one, and otherwise falls back to
            // the view model's errorDialogMessage.
            viewModel.dialogFlow.value = (ErrorResponseMapper.toStandardErrorResponse(e)?.errorText
                ?: viewModel.errorDialogMessage).let {
                DialogState.Alert(
                    message = it,
                    positiveButton = DialogButton(
                        labelResId = R.string.dialog_positive,
                        event = ConfirmationCodeEvent.DismissError,
                    ),
                )
            }
        }
    }
}
