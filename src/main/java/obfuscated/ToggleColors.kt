/*
 * Holds twelve Compose colours as an immutable value whose equals and hashCode both walk all
 * twelve fields in the same order, so instances with matching colours compare equal and hash
 * alike. A field added to the constructor must be added to both methods to keep that contract.
 */
package obfuscated

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Keep2
@Immutable
class ToggleColors(
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val onSecondary: Color,
    val tertiary: Color,
    val onTertiary: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val error: Color,
    val onError: Color
) {
    /**
     * Identity is checked first, then each colour in turn, returning false at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToggleColors) return false
        if (primary != other.primary) return false
        if (onPrimary != other.onPrimary) return false
        if (secondary != other.secondary) return false
        if (onSecondary != other.onSecondary) return false
        if (tertiary != other.tertiary) return false
        if (onTertiary != other.onTertiary) return false
        if (background != other.background) return false
        if (onBackground != other.onBackground) return false
        if (surface != other.surface) return false
        if (onSurface != other.onSurface) return false
        if (error != other.error) return false
        if (onError != other.onError) return false
        return true
    }

    /**
     * Folds each colour hash into the running value with multiplier 31, e.g. for two colours 31 *
     * h(primary) + h(onPrimary); Int overflow just wraps.
     */
    override fun hashCode(): Int {
        var result = primary.hashCode()
        result = 31 * result + onPrimary.hashCode()
        result = 31 * result + secondary.hashCode()
        result = 31 * result + onSecondary.hashCode()
        result = 31 * result + tertiary.hashCode()
        result = 31 * result + onTertiary.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + onBackground.hashCode()
        result = 31 * result + surface.hashCode()
        result = 31 * result + onSurface.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + onError.hashCode()
        return result
    }
}
