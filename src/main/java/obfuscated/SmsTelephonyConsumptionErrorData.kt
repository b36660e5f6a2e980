/*
 * Holds an optional title and subtitle for an error; either may be null.
 */
package obfuscated

data class SmsTelephonyConsumptionErrorData(
    val title: String?,
    val subTitle: String?
)
