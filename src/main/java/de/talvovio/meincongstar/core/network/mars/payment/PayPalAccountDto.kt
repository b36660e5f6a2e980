/*
 * Read-only holder for payer, reason and an updatable flag that defaults to false.
 */
package de.talvovio.meincongstar.core.network.mars.payment

import androidx.annotation.Keep

@Keep
data class PayPalAccountDto(
    val payer: String? = null,
    val updatable: Boolean? = false,
    val reason: String? = null,
)
