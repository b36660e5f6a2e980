/*
 * Holds one month label paired with a float fraction.
 */
package obfuscated

data class BillMonthBar(
    val month: String,
    val fraction: Float
)
