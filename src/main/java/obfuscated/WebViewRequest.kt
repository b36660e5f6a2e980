package obfuscated

/** A page for a web view to open: its url, and whether a web token must be added to it. */
data class WebViewRequest(val url: String, val requiresWebToken: Boolean)
