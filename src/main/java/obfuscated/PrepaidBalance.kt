/*
 * Holds a balance amount, a low-balance flag and an optional last-update time.
 */
package obfuscated

import java.time.ZonedDateTime

data class PrepaidBalance(
    val balance: Double,
    val lowBalance: Boolean,
    val lastUpdated: ZonedDateTime?,
)
