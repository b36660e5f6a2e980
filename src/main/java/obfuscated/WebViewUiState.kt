/*
 * Closed set of web view screen states: showing a URL with a first-load flag, loading, or an error
 * that holds a retry action.
 */
package obfuscated

@DataClassAnnotation
sealed class WebViewUiState {
    @DataClassAnnotation
    data class WebViewState(val url: String, val isFirstUrlLoading: Boolean) : WebViewUiState()

    @DataClassAnnotation
    data object WebViewLoadingState : WebViewUiState()

    @DataClassAnnotation
    data class WebViewErrorRetryState(val retryAction: WebViewRetries.Handler.Action) : WebViewUiState()
}
