/*
 * Carries telephony consumption counts and a contingent; every field except lastUpdated is
 * nullable, and only estimated and used default to null.
 */
package de.talvovio.meincongstar.core.network.mars.balance

import androidx.annotation.Keep
import java.time.ZonedDateTime

@Keep
data class TelephonyConsumptionDto(
    var available: Int?,
    var lastUpdated: ZonedDateTime,
    var mobileContingent: BalanceContingentDto?,
    val estimated: Int? = null,
    val used: Int? = null
)
