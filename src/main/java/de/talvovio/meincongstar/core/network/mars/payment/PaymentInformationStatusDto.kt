/*
 * Carries whether payment is locked, plus optional message and reason; locked defaults to false.
 */
package de.talvovio.meincongstar.core.network.mars.payment

import androidx.annotation.Keep

@Keep
data class PaymentInformationStatusDto(
    var locked: Boolean? = false,
    var message: String? = null,
    var reason: String? = null,
)
