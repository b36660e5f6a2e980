/*
 * Prepaid balance state; balance defaults to 0.0 when omitted, and lastUpdated may be null.
 */
package de.talvovio.meincongstar.core.network.mars.prepaidbalance

import androidx.annotation.Keep
import java.time.ZonedDateTime

@Keep
data class PrepaidBalanceDto(
    val balance: Double = 0.0,
    val lowBalance: Boolean,
    val lastUpdated: ZonedDateTime?
)
