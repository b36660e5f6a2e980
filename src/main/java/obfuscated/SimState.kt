/*
 * Immutable integer rectangle with width and height derived from its edges, plus packed top-left
 * and center points. Equality compares all four edges.
 */
package obfuscated

import androidx.compose.runtime.Immutable
import obfuscated.GeneratedMarker

/**
 * Integer rectangle given by its left, top, right and bottom edges.
 */
@Immutable
@GeneratedMarker
class SimState(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    val width: Int get() = right - left
    val height: Int get() = bottom - top

    /**
     * Packs left into the high 32 bits and top into the low 32. Masking top keeps a negative value
     * from filling the high half; for example, left 3 and top -1 give 0x00000003FFFFFFFF.
     */
    fun topLeftPacked(): Long = left.toLong().shl(32) or (top.toLong() and 0xffffffffL)

    /**
     * Integer division rounds toward zero; for example, left 0 and width 5 give a center x of 2.
     */
    fun centerPacked(): Long = (left + width / 2).toLong().shl(32) or ((top + height / 2).toLong() and 0xffffffffL)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimState) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        return bottom == other.bottom
    }

    /**
     * Folds the four edges in order with multiplier 31, so rectangles equal under equals get equal
     * hashes.
     */
    override fun hashCode(): Int {
        val hash = left.hashCode() * 31
        val withTop = IntHashUtil.combine(top, hash, 31)
        val withRight = IntHashUtil.combine(right, withTop, 31)
        return bottom.hashCode() + withRight
    }

    /**
     * The text starts with IntRect.fromLTRB( and then gives left, top and right separated by
     * commas.
     */
    override fun toString(): String {
        return StringBuilderUtil.appendLast(
            StringBuilder("IntRect.fromLTRB(").append(left).append(", ").append(top).append(", ").append(right)
                .append(", "),
            bottom,
            ')',
        )
    }

    companion object {
        val ZERO = SimState(0, 0, 0, 0)
    }
}
