/*
 * Holds six packed color values and resolves thumb and track colors from the checked and enabled
 * flags, returning each as a State. When unchecked, the result is the unchecked color whatever
 * enabled is; when checked, enabled picks between the checked and disabled colors. Equality
 * compares all six values, and the companion copy can replace only the two track colors.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

@GeneratedMarker
@Immutable
class ThumbTrackColors(
    val checkedThumbColor: Long,
    val checkedTrackColor: Long,
    val uncheckedThumbColor: Long,
    val uncheckedTrackColor: Long,
    val disabledThumbColor: Long,
    val disabledTrackColor: Long
) {
    @Composable
    fun thumbColor(checked: Boolean, enabled: Boolean): State<ColorValue> {
        val l = if (!checked) {
            uncheckedThumbColor
        } else {
            if (!enabled) checkedThumbColor else disabledThumbColor
        }
        // rememberUpdatedState keeps one State across compositions and refreshes its value, so
        // readers see the latest color.
        return rememberUpdatedState(ColorValue(l))
    }

    @Composable
    fun trackColor(checked: Boolean, enabled: Boolean): State<ColorValue> {
        val l = if (!checked) {
            uncheckedTrackColor
        } else {
            if (!enabled) checkedTrackColor else disabledTrackColor
        }
        return rememberUpdatedState(ColorValue(l))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && other is ThumbTrackColors) {
            if (checkedThumbColor != other.checkedThumbColor) {
                return false
            }
            if (checkedTrackColor != other.checkedTrackColor) {
                return false
            }
            if (uncheckedThumbColor != other.uncheckedThumbColor) {
                return false
            }
            if (uncheckedTrackColor != other.uncheckedTrackColor) {
                return false
            }
            if (disabledThumbColor != other.disabledThumbColor) {
                return false
            }
            if (disabledTrackColor != other.disabledTrackColor) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Combines the six fields in declaration order with a multiplier of 31, so instances that
        // equals treats as equal hash alike.
        var result = checkedThumbColor.hashCode() * 31
        result = (result + checkedTrackColor.hashCode()) * 31
        result = (result + uncheckedThumbColor.hashCode()) * 31
        result = (result + uncheckedTrackColor.hashCode()) * 31
        result = (result + disabledThumbColor.hashCode()) * 31
        return disabledTrackColor.hashCode() + result
    }

    companion object {
        // A value of 16L keeps the existing color
        fun copy(h: ThumbTrackColors, l: Long, l1: Long): ThumbTrackColors {
            // For example, copy(h, 16L, x) keeps h.checkedTrackColor and sets uncheckedTrackColor
            // to x. The thumb and disabled colors are always taken from h.
            val l2 = if (l != 16L) l else h.checkedTrackColor
            val l3 = if (l1 != 16L) l1 else h.uncheckedTrackColor
            return ThumbTrackColors(h.checkedThumbColor, l2, h.uncheckedThumbColor, l3, h.disabledThumbColor, h.disabledTrackColor)
        }
    }
}
