/*
 * Value holder pairing a UiState with a percent, with equality, hashing and text built from both
 * fields.
 */
package obfuscated

internal class PaletteData(
    val colorData: UiState,
    val percent: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaletteData) return false

        if (colorData != other.colorData) return false
        // Float compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode so equal objects hash alike.
        if (percent.compareTo(other.percent) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = colorData.hashCode()
        result = 31 * result + percent.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaletteData(colorData=$colorData, percent=$percent)"
    }
}
