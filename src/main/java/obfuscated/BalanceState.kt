package obfuscated

import java.time.ZonedDateTime

/**
 * The balance of the selected contract as BalanceRepository maps it; status tells whether it came
 * from the cache after a failed load, or carries the error when nothing usable was cached.
 */
data class BalanceState(
    val prepaid: PrepaidBalance? = null,
    val telephony: TelephonyConsumption? = null,
    val sms: SmsConsumption? = null,
    val validUntil: ZonedDateTime? = null,
    val status: BalanceLoadState? = null,
)

data class BalanceLoadState(
    val isFromCache: Boolean = false,
    val error: Exception? = null,
)

data class TelephonyConsumption(
    val contingent: BalanceContingent?,
    val estimated: Int?,
    val used: Int?,
    val lastUpdated: ZonedDateTime?,
)

data class SmsConsumption(
    val contingent: BalanceContingent?,
    val estimated: Int?,
    val used: Int?,
    val lastUpdated: ZonedDateTime?,
)

data class BalanceContingent(
    val included: Int?,
    val type: String?,
    val exhausted: Boolean,
)
