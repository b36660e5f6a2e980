/*
 * Turns a reset-password failure into view model feedback. A client error with a message becomes a
 * field error, and a brute-force error either opens the OTP sheet or sets the OTP-sent text. Every
 * other failure sets that text to the generic error dialog string.
 */
package obfuscated

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.mars.resetpassword.BruteForceProtectionError

internal suspend fun ResetPasswordErrorHandler(
    resetPasswordViewModel: ResetPasswordStep1ViewModel,
    throwable: Throwable,
) {
    val message = throwable.message
    // A ClientErrorException whose message is null skips this branch and is tested against the
    // later branches instead.
    if (throwable is ClientErrorException && message != null) {
        val errorCode = throwable.errorCode
        // Code 524 marks only the msisdn field. Any other code marks both the msisdn and contract
        // number fields.
        if (errorCode == "524") {
            resetPasswordViewModel.formValidator.showError(
                message,
                resetPasswordViewModel.msisdnField,
            )
        } else {
            val fields =
                if (errorCode == "528") {
                    listOf(
                        resetPasswordViewModel.msisdnField,
                        resetPasswordViewModel.contractNumberField,
                    )
                } else {
                    listOf(
                        resetPasswordViewModel.msisdnField,
                        resetPasswordViewModel.contractNumberField,
                    )
                }
            resetPasswordViewModel.formValidator.showErrors(message, fields, true, null)
        }
    } else if (throwable is BruteForceProtectionError) {
        val errorCode = throwable.errorCode
        // Brute-force codes other than 531 and 537 leave the view model unchanged.
        if (errorCode == "531") {
            resetPasswordViewModel.navigateToOtpSheet()
        } else if (errorCode == "537") {
            resetPasswordViewModel.otpSentState.value =
                message ?: resetPasswordViewModel.resources.getString(R.string.error_dialog_message)
        }
    } else if (throwable is HttpErrorException) {
        resetPasswordViewModel.otpSentState.value =
            resetPasswordViewModel.resources.getString(R.string.error_dialog_message)
    } else {
        resetPasswordViewModel.otpSentState.value =
            resetPasswordViewModel.resources.getString(R.string.error_dialog_message)
    }
}
