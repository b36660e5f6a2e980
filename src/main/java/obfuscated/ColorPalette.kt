/*
 * Immutable value holding twelve Long entries in four groups of start, middle and end, compared by
 * value. equals and hashCode read the same twelve fields, so equal palettes always hash alike.
 * equals also requires the exact ColorPalette class, and because the class is final, only
 * ColorPalette instances can match.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@ClassMarker
@Immutable
class ColorPalette(
    val firstGroupStart: Long,
    val firstGroupMiddle: Long,
    val firstGroupEnd: Long,
    val secondGroupStart: Long,
    val secondGroupMiddle: Long,
    val secondGroupEnd: Long,
    val thirdGroupStart: Long,
    val thirdGroupMiddle: Long,
    val thirdGroupEnd: Long,
    val fourthGroupStart: Long,
    val fourthGroupMiddle: Long,
    val fourthGroupEnd: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (ColorPalette::class.java != other.javaClass) return false
        other as ColorPalette
        // Within each group, fields are compared end, middle, start, and the first mismatch
        // returns false at once.
        if (firstGroupEnd != other.firstGroupEnd) return false
        if (firstGroupMiddle != other.firstGroupMiddle) return false
        if (firstGroupStart != other.firstGroupStart) return false
        if (secondGroupEnd != other.secondGroupEnd) return false
        if (secondGroupMiddle != other.secondGroupMiddle) return false
        if (secondGroupStart != other.secondGroupStart) return false
        if (thirdGroupEnd != other.thirdGroupEnd) return false
        if (thirdGroupMiddle != other.thirdGroupMiddle) return false
        if (thirdGroupStart != other.thirdGroupStart) return false
        if (fourthGroupEnd != other.fourthGroupEnd) return false
        if (fourthGroupMiddle != other.fourthGroupMiddle) return false
        if (fourthGroupStart != other.fourthGroupStart) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the field hashes with the multiplier 31, in the same field order as equals. If
        // firstGroupEnd hashes to 1 and firstGroupMiddle to 2, result is 31 * 1 + 2 = 33 after the
        // next line. Reordering the fields changes the hash, and Int overflow wraps silently.
        var result = firstGroupEnd.hashCode()
        result = 31 * result + firstGroupMiddle.hashCode()
        result = 31 * result + firstGroupStart.hashCode()
        result = 31 * result + secondGroupEnd.hashCode()
        result = 31 * result + secondGroupMiddle.hashCode()
        result = 31 * result + secondGroupStart.hashCode()
        result = 31 * result + thirdGroupEnd.hashCode()
        result = 31 * result + thirdGroupMiddle.hashCode()
        result = 31 * result + thirdGroupStart.hashCode()
        result = 31 * result + fourthGroupEnd.hashCode()
        result = 31 * result + fourthGroupMiddle.hashCode()
        result = 31 * result + fourthGroupStart.hashCode()
        return result
    }
}
