/*
 * Holds a balance snapshot whose parts are all optional and nullable; withError returns a copy
 * with only the error field replaced.
 */
package obfuscated

import java.time.ZonedDateTime

data class Balance(
    val prepaid: PrepaidBalance? = null,
    val telephonyConsumption: TelephonyConsumption? = null,
    val smsConsumption: SmsConsumption? = null,
    val error: BalanceError? = null,
    val validUntil: ZonedDateTime? = null
) {
    companion object {
        @JvmStatic
        fun withError(balance: Balance, error: BalanceError): Balance {
            // Copy keeps every other field as it was, and the passed balance itself is left
            // unchanged.
            return balance.copy(error = error)
        }
    }
}
