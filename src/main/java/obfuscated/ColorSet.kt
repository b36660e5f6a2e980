/*
 * Bundles eight color values, stored as Long, for a component's states. pickColor chooses between
 * two of them from one flag. equals and hashCode cover all eight fields, so two instances compare
 * by value rather than by identity.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@ClassMarker
@Immutable
class ColorSet(
    val background: Long,
    val selected: Long,
    val hovered: Long,
    val focused: Long,
    val pressed: Long,
    val disabled: Long,
    val error: Long,
    val surface: Long
) {
    /**
     * Only two fields take part here: pickColor(true) returns selected and pickColor(false)
     * returns disabled.
     */
    fun pickColor(selected: Boolean): Long {
        return if (selected) {
            this.selected
        } else {
            disabled
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorSet) return false
        // Each field is checked with ColorValue.equalsValue rather than ==, in declaration order,
        // and the method returns false at the first mismatch.
        if (!ColorValue.equalsValue(background, other.background)) return false
        if (!ColorValue.equalsValue(selected, other.selected)) return false
        if (!ColorValue.equalsValue(hovered, other.hovered)) return false
        if (!ColorValue.equalsValue(focused, other.focused)) return false
        if (!ColorValue.equalsValue(pressed, other.pressed)) return false
        if (!ColorValue.equalsValue(disabled, other.disabled)) return false
        if (!ColorValue.equalsValue(error, other.error)) return false
        if (!ColorValue.equalsValue(surface, other.surface)) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash folds all eight fields with the factor 31, in the same order that equals checks
        // them.
        var result = (background.hashCode() * 31 + selected.hashCode()) * 31 + hovered.hashCode()
        result = result * 31 + focused.hashCode()
        result = result * 31 + pressed.hashCode()
        result = result * 31 + disabled.hashCode()
        result = result * 31 + error.hashCode()
        result = result * 31 + surface.hashCode()
        return result
    }
}
