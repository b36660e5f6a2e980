/*
 * Tab position made of a left edge and a width in Dp, compared by value. toString also reports the
 * right edge, computed as left plus width.
 */
package obfuscated

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
class TabPosition(
    val left: Dp, val width: Dp
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TabPosition) {
            return false
        }
        if (left != other.left) {
            return false
        }
        if (width != other.width) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal positions hash alike.
        return width.hashCode() + left.hashCode() * 31
    }

    override fun toString(): String {
        val left = this.left
        val width = this.width
        // For example, left=10.dp and width=40.dp prints right=50.0.dp.
        return "TabPosition(left=$left, right=${left + width}, width=$width)"
    }
}
