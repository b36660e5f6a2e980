/*
 * Handles a failed OTP request. For error code 531 it calls the repository's d with the formatted
 * config in the view model's scope. Any other failure replaces the state with a dialog.
 */
package obfuscated

import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R

internal class RequestAnotherCodeErrorHandler(
    private val viewModel: ValidateOtpViewModel,
    private val config: OtpServiceRequest,
) {
    suspend operator fun invoke(throwable: Throwable) {
        // Error 531: request another confirmation code
        if (throwable is HttpErrorException && throwable.errorCode == "531") {
            viewModel.otpRepository.d(config.formatText(), viewModel.viewModelScope)
        } else {
            // For code 537 the dialog shows the exception's message and navigates up. Every other
            // failure gets the generic error text and only dismisses. Both checks must change
            // together.
            viewModel.state.value = PasswordState.DialogState(
                message = if (throwable is HttpErrorException && throwable.errorCode == "537") throwable.message else viewModel.resources.getString(
                    R.string.error_dialog_message
                ),
                button = DialogButton(
                    textRes = R.string.dialog_positive,
                    action = if (throwable is HttpErrorException && throwable.errorCode == "537") ConfirmationCodeEvent.NavigateUpError else ConfirmationCodeEvent.DismissError
                )
            )
        }
    }
}
