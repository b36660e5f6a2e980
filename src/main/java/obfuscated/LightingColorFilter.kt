/*
 * Defines a color filter whose multiply and add colors are the same fixed zero constant, so no two
 * instances differ in content.
 */
package obfuscated

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.d

/**
 * Lighting color filter whose multiply and add colors are both 0.
 */
class LightingColorFilter protected constructor() : d(null) {
    /**
     * The color checks compare constants against themselves, so any LightingColorFilter equals any
     * other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LightingColorFilter) return false
        if (Color(0UL) != Color(0UL)) return false
        if (Color(0UL) != Color(0UL)) return false

        return true
    }

    /**
     * The hash is built only from the constants, so it is identical for every instance, consistent
     * with equals.
     */
    override fun hashCode(): Int {
        var result = Color(0UL).hashCode()
        result = 31 * result + Color(0UL).hashCode()
        return result
    }

    override fun toString(): String {
        return "LightingColorFilter(multiply=${Color(0UL)}, " +
            "add=${Color(0UL)}" + ")"
    }
}
