package de.talvovio.meincongstar.core.webview.screens

/** The full screen web view's arguments as its saved state holds them; a flag may be missing. */
data class WebViewArguments(
    val url: String?,
    val requiresWebToken: Boolean?,
    val closeWhenProcessIsFinished: Boolean?,
)
