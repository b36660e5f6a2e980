/*
 * Error handler that logs the throwable with a fixed message. It then sets the view model's
 * errorState to a dialog state whose retry and cancel buttons carry the matching screen actions.
 */
package obfuscated

class SimCardRefreshErrorHandler(private val viewModel: SimCardViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        ErrorLogger.i(error, "Error loading sim cards and/or contract")
        viewModel.errorState.value = PasswordState.DialogState(
            retryClick = DialogButton(action = SimCardScreenAction.RetryClick),
            cancelClick = DialogButton(action = SimCardScreenAction.CancelClick),
        )
    }
}
