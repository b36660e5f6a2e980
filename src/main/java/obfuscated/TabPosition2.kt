/*
 * Holds a tab's left edge, width and content width. Equality is checked field by field through
 * DpUnit.equalsValue, and the printed form shows a derived right edge.
 */
package obfuscated

@ClassMarker
@ImmutableType
class TabPosition2(
    val left: Float,
    val width: Float,
    val contentWidth: Float,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TabPosition2) return false

        if (!DpUnit.equalsValue(left, other.left)) return false
        if (!DpUnit.equalsValue(width, other.width)) return false
        if (!DpUnit.equalsValue(contentWidth, other.contentWidth)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        // The hash folds the three raw float hashes with multiplier 31, in the order left, width,
        // contentWidth.
        result = 31 * result + width.hashCode()
        result = 31 * result + contentWidth.hashCode()
        return result
    }

    override fun toString(): String {
        // The right edge is computed as left + width; for example, left 16 and width 90 print
        // right as 106. The label reads TabPosition.
        return "TabPosition(left=${DpUnit.asString(left)}, right=${DpUnit.asString(left + width)}, " +
                "width=${DpUnit.asString(width)}, contentWidth=${DpUnit.asString(contentWidth)})"
    }
}
