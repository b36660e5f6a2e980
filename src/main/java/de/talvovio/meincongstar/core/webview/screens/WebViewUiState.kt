package de.talvovio.meincongstar.core.webview.screens

/** What the full screen web view shows: nothing while [url] is null, else the page with its flags. */
data class WebViewUiState(
    val url: String?,
    val requiresWebToken: Boolean,
    val closeWhenProcessIsFinished: Boolean,
)
