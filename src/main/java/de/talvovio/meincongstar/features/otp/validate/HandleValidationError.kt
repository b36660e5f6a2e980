/*
 * Turns a failed code check into feedback on the screen. It clears the entered code, then either
 * marks the code field invalid or opens an error dialog whose button action depends on the error
 * code.
 */
package de.talvovio.meincongstar.features.otp.validate

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.ui.validation.InputValidationError
import de.talvovio.meincongstar.features.otp.OtpRepository
import obfuscated.DialogButton

internal suspend fun ValidateConfirmationCodeViewModel.handleValidationError(error: Throwable) {
    // Clearing first means every failure leaves an empty code field, whether it ends up as a field
    // error or a dialog.
    confirmationCodeField.updateValue("")
    val message = error.message
    if (error is InputValidationError) {
        val localizedMessage = message ?: errorMessage

        // Codes in the repository's field error set are shown inline on the code field instead of
        // in a dialog.
        if (error.errorCode in OtpRepository.fieldErrorCodes) {
            validator.setError(localizedMessage, confirmationCodeField)
        } else if (error.errorCode == "534") {
            dialogState.value =
                ContentState.ErrorState(
                    text = localizedMessage,
                    positiveButton = DialogButton(R.string.dialog_positive, DialogAction.Navigate)
                )
        } else {
            dialogState.value =
                ContentState.ErrorState(
                    text = localizedMessage,
                    positiveButton = DialogButton(R.string.dialog_positive, DialogAction.Dismiss)
                )
        }
    } else {
        // Only a MarsError's own message is shown; any other exception's message is replaced by
        // the generic dialog text.
        val localizedMessage = message?.takeIf { error is MarsError } ?: errorMessage
        dialogState.value =
            ContentState.ErrorState(
                text = localizedMessage,
                positiveButton = DialogButton(R.string.dialog_positive, DialogAction.Dismiss)
            )
    }
}
