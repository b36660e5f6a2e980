/*
 * Holds estimated, available and used SMS counts, all defaulting to null, plus a contingent and a
 * mutable last-updated time.
 */
package de.talvovio.meincongstar.core.network.mars.balance

import androidx.annotation.Keep
import java.time.ZonedDateTime

@Keep
data class SmsConsumptionDto(
    var lastUpdated: ZonedDateTime,
    val estimated: Int? = null,
    val available: Int? = null,
    val used: Int? = null,
    val contingent: BalanceContingentDto?,
)
