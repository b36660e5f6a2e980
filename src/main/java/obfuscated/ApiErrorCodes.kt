/*
 * Holds four fixed StatusCode constants, each wrapping its own numeric code.
 */
package obfuscated

object ApiErrorCodes {
    @JvmField
    val STATUS_1000 = StatusCode(1000)

    @JvmField
    val STATUS_1007 = StatusCode(1007)

    @JvmField
    val STATUS_1008 = StatusCode(1008)

    @JvmField
    val STATUS_1002 = StatusCode(1002)
}
