/*
 * On a privacy data load failure, logs the error and then sets exactly one of two view model
 * states, chosen by the failure type.
 */
package obfuscated

import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Handles a failure while loading the privacy data.
 */
internal class LoadDataErrorContinuation(private val viewModel: PrivacyViewModel) : suspend (Throwable) -> Unit {

    override suspend operator fun invoke(e: Throwable) {
        val confirm = PrivacyDialogAction.Confirm
        val dismiss = PrivacyDialogAction.Dismiss

        AppLogger.shared.error(e, "Error loading privacy policy or marketing permission")

        // A peer certificate verification failure only sets the certificate error state to 0. Any
        // other error opens a failure dialog with the parsed error text, which may be null, plus
        // confirm and dismiss buttons.
        if (e is SSLPeerUnverifiedException) {
            viewModel.certificateErrorState.value = 0
        } else {
            viewModel.dialogState.value = PasswordState.Failure(
                message = ErrorLogger.toErrorResponse(e)?.errorText,
                confirmButton = DialogButton(action = confirm),
                dismissButton = DialogButton(action = dismiss))
        }
    }

}
