/*
 * Turns WebView errors into view model state. HTTP errors set the loading flag. A 401 goes to the
 * unauthorized handler, and any other status shows a general retry error. For resource errors, an
 * unsupported scheme is only reported. Timeouts, failed host lookups and connection failures set
 * the loading flag and show the retry error. All other resource error codes change nothing.
 */
package obfuscated

import android.webkit.WebViewClient

private class WebViewErrorHandler(private val viewModel: WebViewModel): ((WebViewError) -> Unit) {
    override fun invoke(error: WebViewError) {
        val mutableState = viewModel.errorState
        val mutableLoadingState = viewModel.loadingState
        when (error) {
            is WebViewError.HttpError -> {
                mutableLoadingState.value = true
                when (error.statusCode){
                    // No error state is set here, so the result depends only on the unauthorized
                    // handler.
                    401 -> viewModel.handleUnauthorized(authorized = true)
                    else -> mutableState.value = WebViewState.ErrorRetryState(WebViewModel.ErrorReason.General)
                }
            }
            is WebViewError.ResourceError -> {
                when (error.error.errorCode) {
                    WebViewClient.ERROR_UNSUPPORTED_SCHEME -> {
                        // Reported without changing the loading or error state.
                        AppLogger.report(IllegalArgumentException("Received unsupported scheme in WebView with url='${error.uri}'"))
                    }
                    WebViewClient.ERROR_TIMEOUT,
                    WebViewClient.ERROR_HOST_LOOKUP,
                    WebViewClient.ERROR_CONNECT -> {
                        mutableLoadingState.value = true
                        mutableState.value = WebViewState.ErrorRetryState(WebViewModel.ErrorReason.General)
                    }
                }
            }
        }
    }
}
