/*
 * On a failure opening a link in the browser, sets the view model's busy flag, posts the
 * retry-dialog action, then logs the cause.
 */
package obfuscated

/**
 * Continuation that handles browser link errors.
 */
internal class BrowserLinkErrorContinuation(
    private val viewModel: DeepLinkBrowserViewModel
) {
    suspend operator fun invoke(cause: Throwable) {
        viewModel.busy.value = true
        viewModel.events.post(DeepLinkBrowserViewModel.Action.ShowRetryDialogAction.instance)

        AppLogger.instance.e(cause, "Error while opening universal link in browser")
    }
}
