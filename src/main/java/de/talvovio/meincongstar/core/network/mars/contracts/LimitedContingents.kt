/*
 * Holds two flags, one for SMS and one for telephony, each false unless set.
 */
package de.talvovio.meincongstar.core.network.mars.contracts

import androidx.annotation.Keep

@Keep
data class LimitedContingents(
    val sms: Boolean = false,
    val telephony: Boolean = false,
)
