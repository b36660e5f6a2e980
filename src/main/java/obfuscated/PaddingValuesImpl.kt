/*
 * Maps start and end to left and right by layout direction, while top and bottom never depend on
 * direction. Construction rejects negative sides, and equality compares all four sides wrapped as
 * Dp.
 */
package obfuscated

/**
 * Padding implementation holding start, top, end and bottom padding.
 */
class PaddingValuesImpl(
    @JvmField val start: Float,
    @JvmField val top: Float,
    @JvmField val end: Float,
    @JvmField val bottom: Float,
) : PaddingValues {

    init {
        // A NaN side also fails, since every comparison with NaN is false.
        if (!((start >= 0f) and (top >= 0f) and (end >= 0f) and (bottom >= 0f))) {
            Checks.illegalArgument("Padding must be non-negative")
        }
    }

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Float {
        // Outside Ltr the sides swap: start 8 and end 16 give left 16.
        return if (layoutDirection == LayoutDirection.Ltr) start else end
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Float {
        return if (layoutDirection == LayoutDirection.Ltr) end else start
    }

    override fun calculateBottomPadding(): Float {
        return bottom
    }

    override fun calculateTopPadding(): Float {
        return top
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PaddingValuesImpl) {
            return false
        }
        return Dp(start) == Dp(other.start) && Dp(top) == Dp(other.top) &&
            Dp(end) == Dp(other.end) && Dp(bottom) == Dp(other.bottom)
    }

    override fun hashCode(): Int {
        // Combines the four float hashes with multiplier 31, in the order start, top, end, bottom.
        return ((start.hashCode() * 31 + top.hashCode()) * 31 + end.hashCode()) * 31 + bottom.hashCode()
    }

    override fun toString(): String {
        return "PaddingValues(start=" + Dp(start) + ", top=" + Dp(top) + ", end=" + Dp(end) + ", bottom=" + Dp(bottom) + ')'
    }
}
