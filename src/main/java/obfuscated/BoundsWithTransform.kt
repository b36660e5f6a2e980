/*
 * Holds a box's two packed corners, two sizes, a layer id, an optional matrix and a modifier, and
 * measures how much the box overlaps an axis-aligned rectangle. Equality and hashing use all seven
 * fields, and the two sizes are compared through DurationHolder.
 */
package obfuscated

import androidx.compose.ui.Modifier

import java.util.Arrays

@GeneratedMarker
@DataClassAnnotation
class BoundsWithTransform(
    val topLeft: Long,
    val bottomRight: Long,
    val contentSize: Long,
    val viewportSize: Long,
    val layerId: Long,
    val matrix: FloatArray?,
    val modifier: Modifier.d
) {
    /**
     * Returns the overlap of this box with the given rectangle, as a fraction of the smaller of the two areas.
     * Both corners of this box are packed as x in the high and y in the low 32 bits.
     */
    fun intersectionFraction(left: Int, top: Int, right: Int, bottom: Int): Float {
        // Each edge of this box is clamped into the rectangle's range, so a box lying wholly
        // outside it collapses to zero width or height.
        val x0 = (topLeft shr 32).toInt()
        val clampedLeft = Math.min(Math.max(x0, left), right)
        val y0 = topLeft.toInt()
        val clampedTop = Math.min(Math.max(y0, top), bottom)
        val x1 = (bottomRight shr 32).toInt()
        val clampedRight = Math.max(Math.min(x1, right), left)
        val y1 = bottomRight.toInt()
        // The overlap is floored at 0. For example, box (0,0)-(10,10) and rectangle 5,5,15,15
        // clamp to 5..10 on both axes, giving 25 / min(100, 100) = 0.25. A zero-area box or
        // rectangle makes the divisor 0, so float division yields Infinity or NaN.
        return Math.max((Math.max(Math.min(y1, bottom), top) - clampedTop) * (clampedRight - clampedLeft), 0).toFloat() /
            Math.min((bottom - top) * (right - left), (y1 - y0) * (x1 - x0))
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as BoundsWithTransform
        return (topLeft == that.topLeft) &&
            (bottomRight == that.bottomRight) &&
            (layerId == that.layerId) &&
            DurationHolder.equalsValue(contentSize, that.contentSize) &&
            DurationHolder.equalsValue(viewportSize, that.viewportSize) &&
            matrix == that.matrix &&
            (modifier == that.modifier)
    }
    override fun hashCode(): Int {
        var result = topLeft.hashCode() * 31
        // The fields are folded in a fixed order, each step combining the running result with the
        // multiplier 31.
        result = HashUtils2.combine(result, 31, bottomRight)
        result = HashUtils2.combine(result, 31, layerId)
        result = HashUtils2.combine(result, 31, contentSize)
        result = HashUtils2.combine(result, 31, viewportSize)
        result = (result + Arrays.hashCode(matrix)) * 31
        result += modifier.hashCode()
        return result
    }
}
