/*
 * Routes a failed bank account change to either an inline IBAN field error or an error dialog. The
 * choice depends on the exception type and on the standard error response derived from the
 * exception.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.bankaccount.InvalidIbanError

internal fun ProfileChangeBankAccountViewModel.handleChangeBankAccountError(e: Throwable) {

    val errorResponse = ErrorResponseUtils.standardErrorResponse(e)

    val errorMessage = errorResponse?.errorText

    when {
        // The invalid IBAN check comes first, so this case shows the view model's IBAN message
        // even when the response carries its own text.
        e is InvalidIbanError -> {
            formValidator.showError(
                errorMessage = ibanErrorMessage,
                focusedElement = ibanInput
            )
        }
        // Reached when the response or its text is null. The dialog then falls back to the
        // technical error message, and the SEPA error flag is set.
        errorMessage == null -> {
            sepaErrorState.value = true

            dialogState.value = DialogState(
                headerRes = de.talvovio.meincongstar.R.string.error_dialog_header,
                text = technicalErrorMessage,
                confirmButton = DialogButton(
                    textRes = de.talvovio.meincongstar.R.string.dialog_positive,
                    onClick = ScreenEvents.DialogConfirmed
                )
            )
        }
        // Error code reported for the IBAN input
        errorResponse?.errorCode == "2001" -> {
            // Code 2001 puts the response's own text on the IBAN field instead of opening a
            // dialog.
            formValidator.showError(
                errorMessage = errorMessage,
                focusedElement = ibanInput
            )
        }
        else -> {
            // Any other error with text shows that text in the dialog.
            sepaErrorState.value = true

            dialogState.value = DialogState(
                headerRes = de.talvovio.meincongstar.R.string.error_dialog_header,
                text = errorMessage,
                confirmButton = DialogButton(
                    textRes = de.talvovio.meincongstar.R.string.dialog_positive,
                    onClick = ScreenEvents.DialogConfirmed
                )
            )
        }
    }
}
