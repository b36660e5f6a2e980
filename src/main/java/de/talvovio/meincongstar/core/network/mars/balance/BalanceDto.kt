/*
 * Groups a balance response into prepaid, telephony and SMS parts plus a validity end time, with
 * the JSON keys prepaid, telephony and sms mapped onto the three mutable properties.
 */
package de.talvovio.meincongstar.core.network.mars.balance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.talvovio.meincongstar.core.network.mars.prepaidbalance.PrepaidBalanceDto
import java.time.ZonedDateTime

/**
 * validUntil has no default, so Kotlin callers must always pass it.
 */
@Keep
data class BalanceDto(
    @SerializedName("prepaid")
    var prepaid: PrepaidBalanceDto? = null,
    @SerializedName("telephony")
    var telephonyConsumption: TelephonyConsumptionDto? = null,
    @SerializedName("sms")
    var smsConsumption: SmsConsumptionDto? = null,
    val validUntil: ZonedDateTime?,
)
