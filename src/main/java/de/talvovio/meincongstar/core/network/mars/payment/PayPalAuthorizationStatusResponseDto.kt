/*
 * Requires checkoutSessionId, redirectUrl and status, and only the first two can be reassigned
 * afterwards.
 */
package de.talvovio.meincongstar.core.network.mars.payment

import androidx.annotation.Keep

@Keep
data class PayPalAuthorizationStatusResponseDto(
    var checkoutSessionId: String,
    var redirectUrl: String,
    val status: String,
)
