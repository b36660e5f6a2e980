package obfuscated

/**
 * A link the backend hands out for a contract (an offer, a form), to be opened in the browser,
 * with a web token when it needs one.
 */
data class OrderInfo(
    val url: String?,
    val requiresWebToken: Boolean = false,
)
