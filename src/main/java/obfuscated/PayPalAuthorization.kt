package obfuscated

import de.talvovio.meincongstar.core.domain.PayPalAuthorizationStatus

/**
 * A PayPal authorization: where to confirm it, and its state.
 */
data class PayPalAuthorization(
    val redirectUrl: String,
    val checkoutSessionId: String,
    val authorizationStatus: PayPalAuthorizationStatus,
)
