/*
 * Value type that pairs a border width with a solid brush. Its toString has DpText format the
 * width before it appends the brush.
 */
package obfuscated

@ValueMarker
data class BorderStroke(
    @JvmField val width: Float,
    @JvmField val brush: SolidColorBrush
) {
    override fun toString(): String {
        val builder = StringBuilder("BorderStroke(width=")
        DpText.appendWithSuffix(width, ", brush=", builder)
        return builder.append(brush).append(')').toString()
    }
}
