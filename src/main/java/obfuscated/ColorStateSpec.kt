/*
 * Describes a two-state border. rememberColor picks selectedColor or unselectedColor from the
 * selected flag and hands a BorderStroke of that color and borderWidth to the composer. equals and
 * hashCode both cover all three fields, so two specs with the same colors and width compare equal
 * and hash alike.
 */
package obfuscated

import androidx.compose.runtime.Composer

/**
 * Border colors for the selected and unselected state plus the border width.
 * rememberColor() keeps the border for the current selection up to date.
 */
class ColorStateSpec(
    val selectedColor: Long,
    val unselectedColor: Long,
    val borderWidth: Float,
) {
    fun rememberColor(selected: Boolean, composer: Composer): ValueState {
        val color = if (selected) selectedColor else unselectedColor
        return androidx.compose.runtime.C.l(BorderStroke(borderWidth, color), composer)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ColorStateSpec) {
            return false
        }
        if (!ColorSpace.areEqual(selectedColor, other.selectedColor)) {
            return false
        }
        if (!ColorSpace.areEqual(unselectedColor, other.unselectedColor)) {
            return false
        }
        if (!ShapeTokens.areEqual(borderWidth, other.borderWidth)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Both color hashes go into Hashing.combine, and borderWidth's hash is then added to the
        // combined value.
        val hash = Hashing.combine(selectedColor.hashCode() * 31, 31, unselectedColor)
        return borderWidth.hashCode() + hash
    }
}
