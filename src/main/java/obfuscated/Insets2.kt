/*
 * Stores four edge distances in dp and serves them as integer pixels through the measurer
 * interface. Each of the four overrides rounds exactly one edge with the context's roundDpToPx.
 * equals compares the edges with ShapeTokens.floatEquals, and toString prints each edge through
 * ShapeTokens.dpToString inside an Insets label.
 */
package obfuscated

internal class Insets2(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) : LayoutMeasurer {
    override fun measure(context: Context2, direction: LayoutDirection): Int {
        return context.roundDpToPx(left)
    }

    override fun minIntrinsicWidth(context: Context2): Int {
        return context.roundDpToPx(top)
    }

    override fun maxIntrinsicWidth(context: Context2): Int {
        return context.roundDpToPx(bottom)
    }

    override fun layout(context: Context2, direction: LayoutDirection): Int {
        return context.roundDpToPx(right)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Insets2) return false

        if (!ShapeTokens.floatEquals(this.left, other.left)) return false
        if (!ShapeTokens.floatEquals(top, other.top)) return false
        if (!ShapeTokens.floatEquals(right, other.right)) return false
        if (!ShapeTokens.floatEquals(bottom, other.bottom)) return false

        return true
    }

    /**
     * Starts from zero and combines the edges in left, top, right, bottom order with the usual 31
     * multiplier.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + left.hashCode()
        result = result * 31 + top.hashCode()
        result = result * 31 + right.hashCode()
        result = result * 31 + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("Insets(left=")
            append(ShapeTokens.dpToString(left))
            append(", top=")
            append(ShapeTokens.dpToString(top))
            append(", right=")
            append(ShapeTokens.dpToString(right))
            append(", bottom=")
            append(ShapeTokens.dpToString(bottom))
            append(')')
        }
    }

}
