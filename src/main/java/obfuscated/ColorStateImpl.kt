/*
 * Picks one of three stored packed colors from the enabled and checked flags and hands it to
 * Compose as state. Enabled colors animate over 100 ms when they change, while the disabled color
 * is applied at once. equals and hashCode use all three values, so instances with the same colors
 * are equal.
 */
package obfuscated

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState

@StableMarker
internal class ColorStateImpl(val checkedColor: Long, val uncheckedColor: Long, val disabledColor: Long) :
    ColorState {
    @Composable
    override fun colorState(enabled: Boolean, checked: Boolean): ComposeState<ColorSpace> {
        // Disabled wins over checked, so a disabled, checked item still gets disabledColor.
        val color = if (!enabled) {
            disabledColor
        } else if (!checked) {
            uncheckedColor
        } else {
            checkedColor
        }
        // Only the enabled branch animates, so a switch to disabled jumps straight to
        // disabledColor.
        return if (enabled) {
            animateColorAsState(ColorSpace(color), tween(durationMillis = 100))
        } else {
            rememberUpdatedState(ColorSpace(color))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ColorStateImpl
        if (checkedColor != other.checkedColor) return false
        if (uncheckedColor != other.uncheckedColor) return false
        if (disabledColor != other.disabledColor) return false
        return true
    }

    /**
     * Combines the three hashes by multiplying by 31, over the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = checkedColor.hashCode()
        result = 31 * result + uncheckedColor.hashCode()
        result = 31 * result + disabledColor.hashCode()
        return result
    }
}
