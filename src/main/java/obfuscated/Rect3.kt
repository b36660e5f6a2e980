package obfuscated

import androidx.compose.runtime.Immutable

/**
 * A two-dimensional, axis-aligned, immutable rectangle with single
 * precision floating point coordinates.
 */

@AnnotationD
@Immutable
public data class Rect3(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
) {
    /**
     * The upper-left [Offset] of this [Rect].
     */
    public val topLeft: Long
        get() = left.toRawBits().toLong().shl(32) or
            (top.toRawBits().toLong() and 0xffffffffL)

    /**
     * The lower-left [Offset] of this [Rect].
     */
    public val bottomLeft: Long
        get() = left.toRawBits().toLong().shl(32) or
            (bottom.toRawBits().toLong() and 0xffffffffL)

    /**
     * The lower-right [Offset] of this [Rect].
     */
    public inline fun getBottomRight(): Long = right.toRawBits().toLong().shl(32) or
        (bottom.toRawBits().toLong() and 0xffffffffL)

    /**
     * The center point of this [Rect].
     */
    public val center: Long
        get() = (left + (right - left) / 2f).toRawBits().toLong().shl(32) or
            ((top + (bottom - top) / 2f).toRawBits().toLong() and 0xffffffffL)

    /**
     * The point in the middle of the bottom edge of this [Rect].
     */
    public val bottomCenter: Long
        inline get() {
            val left = left
            val right = right
            val bottom = bottom
            // The point is packed with x's raw float bits in the high 32 bits and y's in the low
            // 32. The mask stops sign extension: a negative y such as -1f would otherwise fill the
            // high word with ones and corrupt x. Left 0, right 10, bottom 4 packs the point (5,
            // 4).
            return (left + (right - left) / 2f).toRawBits().toLong().shl(32) or
                (bottom.toRawBits().toLong() and 0xffffffffL)
        }

    /**
     * The size of this rectangle, packed as width and height.
     */
    public val size: Long
        inline get() {
            // Width and height are not clamped, so an inverted rectangle yields negative values.
            val width = right - left
            val height = bottom - top
            return width.toRawBits().toLong().shl(32) or
                (height.toRawBits().toLong() and 0xffffffffL)
        }

    /**
     * Returns a new rectangle translated by the given offset.
     *
     * To translate a rectangle by separate x and y components rather than by an [Offset],
     * see [translate].
     *
     * @see translate
     */
    public fun translate(offset: Long): Rect3 = Rect3(
        left = left + Float.fromBits((offset shr 32).toInt()),
        top = top + Float.fromBits((offset and 0xffffffffL).toInt()),
        right = right + Float.fromBits((offset shr 32).toInt()),
        bottom = bottom + Float.fromBits((offset and 0xffffffffL).toInt()),
    )

    /**
     * Returns a new rectangle translated by offsets [translateX] and [translateY].
     *
     * To translate a rectangle by an [Offset], see [translate].
     *
     * @see translate
     */
    public fun translate(
        translateX: Float,
        translateY: Float,
    ): Rect3 = Rect3(
        left = left + translateX,
        top = top + translateY,
        right = right + translateX,
        bottom = bottom + translateY,
    )

    /**
     * Whether the given offset lies inside this rectangle; the right and
     * bottom edges are excluded.
     */
    public fun contains(offset: Long): Boolean {
        // Unpacks x from the high word and y from the low word, mirroring the packing used by the
        // point getters.
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits((offset and 0xffffffffL).toInt())
        // Half-open test: Rect3(0, 0, 10, 10) contains (0, 0) and (9.9, 9.9) but not (10, 5).
        // Every comparison with NaN is false, so a NaN coordinate is never contained.
        return (x >= left) and (x < right) and (y >= top) and (y < bottom)
    }

    /**
     * Whether this rectangle encloses no area.
     */
    public val isEmpty: Boolean
        get() = (left >= right) or (top >= bottom)

    /**
     * Returns the overlapping part of this rectangle and [other].
     */
    public fun intersect(other: Rect3): Rect3 = Rect3(
        left = maxOf(left, other.left),
        top = maxOf(top, other.top),
        right = minOf(right, other.right),
        bottom = minOf(bottom, other.bottom),
    )

    /**
     * Whether this rectangle and [other] share some area.
     */
    public fun overlaps(other: Rect3): Boolean =
        (left < other.right) and (other.left < right) and (top < other.bottom) and (other.top < bottom)

    override fun toString(): String = "Rect.fromLTRB(${left.formatFloat()}, " +
        "${top.formatFloat()}, ${right.formatFloat()}, ${bottom.formatFloat()})"

    public companion object {
        /**
         * Left equals right here, so isEmpty is true and overlaps is false against any rectangle.
         */
        public val Zero: Rect3 = Rect3(0f, 0f, 0f, 0f)
    }
}
