/*
 * Handles a failed postbox message-list load. It logs the throwable, maps it to an error response,
 * and sets a dialog state with confirm and dismiss buttons; the error text is null when the
 * mapping yields no response.
 */
package obfuscated

internal class PostboxErrorHandler(private val postboxViewModel: PostboxViewModel) {
    suspend operator fun invoke(throwable: Throwable) {
        AppLogger.i(throwable, "Error loading postbox message list")
        val errorResponse = ErrorResponses.fromThrowable(throwable)
        postboxViewModel.viewState.value = ScreenState.DialogState(errorMessage = errorResponse?.errorText, acceptAction = DialogButton(action = PostboxDialogAction.Confirm), dismissAction = DialogButton(action = PostboxDialogAction.Dismiss))
    }
}
