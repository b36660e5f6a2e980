/*
 * Reads signed 32-bit inset values from one Long: start and end come from the upper half, top and
 * bottom from the lower half, and toString prints all four.
 */
package obfuscated

/**
 * Four inset values packed into a single [Long].
 */
@JvmInline
value class ValueInsets(
    private val packedValue: Long,
) {
    override fun toString(): String {
        return "ValueInsets($start, $top, $end, $bottom)"
    }

    val start: Int
        get() = (packedValue shr 32).toInt()

    val top: Int
        get() = packedValue.toInt()

    val end: Int
        get() = (packedValue shr 32).toInt()

    val bottom: Int
        get() = packedValue.toInt()
}
