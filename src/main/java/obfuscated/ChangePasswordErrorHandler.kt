/*
 * Turns a failed password change into UI state on the view model. A ChangePasswordException goes
 * to showError, and any other throwable is logged and shown as a generic error dialog.
 */
package obfuscated

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.mars.changepassword.ChangePasswordException

internal class ChangePasswordErrorHandler(
    private val viewModel: ProfileChangePasswordViewModel,
) {
    fun handle(throwable: Throwable) {
        if (throwable is ChangePasswordException) {
            viewModel.showError(exception = throwable)
        } else {
            AppLogger.error(throwable, "change password failed!")
            // Assigning dialogState.value replaces any dialog already set. The positive button
            // carries OnErrorRetryClick and the negative button carries OnErrorOkClick.
            viewModel.dialogState.value = DialogState(
                message = viewModel.resources.getString(R.string.error_dialog_message),
                positiveButton = DialogButton(
                    text = R.string.dialog_retry,
                    onClick = ChangePasswordDialogAction.OnErrorRetryClick,
                ),
                negativeButton = DialogButton(
                    text = R.string.dialog_negative,
                    onClick = ChangePasswordDialogAction.OnErrorOkClick,
                ),
            )
        }
    }
}
