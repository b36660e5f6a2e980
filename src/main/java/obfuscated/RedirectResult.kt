package obfuscated

/** The address the web token endpoint sends the web view to (the page, signed in). */
data class RedirectResult(val url: String)
