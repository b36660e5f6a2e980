/*
 * On failure, logs the throwable and moves the web view state to a generic retryable error.
 */
package obfuscated

private class CreateUrlErrorContinuation(private val viewModel: WebViewViewModel) {
    suspend fun invoke(e: Throwable) {
        AppLogger.e(e, "Failed to create authenticated url via webToken endpoint")
        viewModel.viewState.value = WebViewState.ErrorRetryState(WebViewViewModel.ErrorType.Generic)
    }
}
