/*
 * Picks the WebView state by priority. An error wins. A visible background or a null or blank
 * token gives LoadingState. Otherwise the state is a URL state built from the token and the
 * progress flag.
 */
package obfuscated

internal fun uiStateCollector(
    isBackgroundVisible: Boolean,
    isProgressVisible: Boolean,
    webToken: String?,
    error: WebViewState.ErrorRetryState?
): WebViewState {
    return when {

        error != null -> {
            error
        }

        isBackgroundVisible -> {
            WebViewState.LoadingState
        }

        webToken.isNullOrBlank() -> {
            WebViewState.LoadingState
        }

        else -> {
            WebViewState.UrlState(
                webToken,
                isProgressVisible
            )
        }
    }

}
