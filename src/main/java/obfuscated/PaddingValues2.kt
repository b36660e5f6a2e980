package obfuscated

/**
 * Defines layout padding, per side, within a rectangular area.
 */
interface PaddingValues2 {

    /** The padding at the bottom. */
    fun bottom(): Float

    /** Returns the padding on the left hand side for the given direction. */
    fun calculateLeftPadding(direction: LayoutDirectionMode): Float

    /** The padding at the top. */
    fun top(): Float

    /** Returns the padding on the right hand side for the given direction. */
    fun calculateRightPadding(direction: LayoutDirectionMode): Float

    /** Padding with different left, top, right and bottom values. */
    class AbsolutePaddingValues : PaddingValues2 {

        @JvmField
        val left: Float = 0f

        @JvmField
        val top: Float = 0f

        @JvmField
        val right: Float = 0f

        @JvmField
        val bottom: Float = 0f

        /**
         * All four sides must be zero or greater; otherwise Requirements.fail runs.
         */
        init {
            // `and` does not short-circuit, so all four comparisons run. A NaN side fails because
            // every comparison with NaN is false.
            if (!((bottom >= 0.0f) and ((left >= 0.0f) and (top >= 0.0f) and (right >= 0.0f)))) {
                Requirements.fail("Padding must be non-negative")
            }
        }

        override fun bottom(): Float {
            return bottom
        }

        /**
         * direction is ignored, so left stays on the left in both directions.
         */
        override fun calculateLeftPadding(direction: LayoutDirectionMode): Float {
            return left
        }

        override fun top(): Float {
            return top
        }

        /**
         * As with left, direction never swaps the sides.
         */
        override fun calculateRightPadding(direction: LayoutDirectionMode): Float {
            return right
        }

        /**
         * Equal only to another AbsolutePaddingValues, comparing each side through
         * DpUnit.valuesEqual.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is AbsolutePaddingValues) {
                return false
            }
            return DpUnit.valuesEqual(left, other.left) &&
                DpUnit.valuesEqual(top, other.top) &&
                DpUnit.valuesEqual(right, other.right) &&
                DpUnit.valuesEqual(bottom, other.bottom)
        }

        /**
         * Mixes left, top and right with multiplier 31, then adds bottom's hash. Keep this in step
         * with equals so equal values hash alike.
         */
        override fun hashCode(): Int {
            val result =
                DependsOnTable.combineHashCodes(
                    DependsOnTable.combineHashCodes(left.hashCode() * 31, 31, top),
                    31,
                    right
                )
            return bottom.hashCode() + result
        }

        override fun toString(): String = buildString {
            append("PaddingValues.Absolute(")
            append("left=")
            append(DpUnit.format(left))
            append(", ")
            append("top=")
            append(DpUnit.format(top))
            append(", ")
            append("right=")
            append(DpUnit.format(right))
            append(", ")
            append("bottom=")
            append(DpUnit.format(bottom))
            append(')')
        }
    }

    companion object {
        /**
         * Builds one instance when the companion loads, which runs the non-negative check.
         */
        init {
            AbsolutePaddingValues()
        }
    }
}
