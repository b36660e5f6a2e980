/*
 * Int-backed inline alignment value with named constants 1 to 6, plus Int.MIN_VALUE for
 * Unspecified, and toString maps each to its name. Any other number, e.g. 0 or 7, prints as
 * Invalid instead of throwing.
 */
package obfuscated

@InlineMarker
@JvmInline
value class TextAlignment(
    val value: Int,
) {
    override fun toString(): String = toText(value)

    companion object {
        const val Left = 1
        const val Right = 2
        const val Center = 3
        const val Justify = 4
        const val Start = 5
        const val End = 6
        const val Unspecified = Int.MIN_VALUE

        fun toText(value: Int): String =
            when (value) {
                1 -> "Left"
                2 -> "Right"
                3 -> "Center"
                4 -> "Justify"
                5 -> "Start"
                6 -> "End"
                Int.MIN_VALUE -> "Unspecified"
                else -> "Invalid"
            }
    }
}
