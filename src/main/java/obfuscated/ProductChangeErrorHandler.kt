/*
 * Handles a failure while starting a product change: it clears the view model's starting flag,
 * logs the error, and publishes an error dialog offering Retry and Dismiss actions.
 */
package obfuscated

import de.talvovio.meincongstar.R

internal class ProductChangeErrorHandler(
    private val viewModel: ProductChangeConfiguratorViewModel
) {
    suspend fun handle(error: Throwable) {
        val productChangeViewModel = viewModel
        productChangeViewModel.isStarting = false
        val confirmAction = ProductChangeAction.Retry
        val dismissAction = ProductChangeAction.Dismiss
        AppLogger.error(error, "Error while starting product change")
        // Assigning the dialog state replaces any earlier dialog state held by the view model.
        productChangeViewModel.dialogState.value = PasswordState.DialogState(
            messageRes = R.string.error_dialog_message,
            confirmButton = DialogButton(action = confirmAction),
            dismissButton = DialogButton(action = dismissAction)
        )
    }
}
