package de.talvovio.meincongstar.core.webview

/**
 * What TalvovioWebView shows: a spinner while the url is built, the page (with the loading overlay
 * until its first load finishes), or an error with the action that failed.
 */
internal sealed class WebViewUiState {
    data object Loading : WebViewUiState()
    data class Content(val url: String, val showLoading: Boolean) : WebViewUiState()
    data class Error(val action: WebViewViewModel.Action) : WebViewUiState()
}
