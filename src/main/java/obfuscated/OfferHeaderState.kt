package obfuscated

/**
 * Whether the dashboard's offer header is shown.
 */
data class OfferHeaderState(val isVisible: Boolean)
