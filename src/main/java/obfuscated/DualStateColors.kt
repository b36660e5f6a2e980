/*
 * Immutable holder of seven packed colors: three for each of two states plus one shared color.
 * Equality compares the colors by value.
 */
package obfuscated

import androidx.compose.runtime.Immutable

/**
 * Holds seven packed color values.
 */
@GeneratedMarker
@Immutable
public class DualStateColors(
    val firstStatePrimary: Long,
    val firstStateSecondary: Long,
    val firstStateTertiary: Long,
    val secondStatePrimary: Long,
    val secondStateSecondary: Long,
    val secondStateTertiary: Long,
    val common: Long,
) {
    /**
     * Fields are compared through ColorValue.areEqual, pairing the first and second state at each
     * level. The first mismatch returns false immediately, so later fields are not checked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DualStateColors) return false
        if (!ColorValue.areEqual(firstStatePrimary, other.firstStatePrimary)) return false
        if (!ColorValue.areEqual(secondStatePrimary, other.secondStatePrimary)) return false
        if (!ColorValue.areEqual(firstStateSecondary, other.firstStateSecondary)) return false
        if (!ColorValue.areEqual(secondStateSecondary, other.secondStateSecondary)) return false
        if (!ColorValue.areEqual(firstStateTertiary, other.firstStateTertiary)) return false
        if (!ColorValue.areEqual(secondStateTertiary, other.secondStateTertiary)) return false
        if (!ColorValue.areEqual(common, other.common)) return false
        return true
    }

    /**
     * Mixes the seven fields in the same order as equals, using multiplier 31. For example, if
     * every field hashes to 1, the steps are 1, 32, 993, 30784, 954305, 29583456 and finally
     * 917087137.
     */
    override fun hashCode(): Int {
        var result = firstStatePrimary.hashCode()
        result = result * 31 + secondStatePrimary.hashCode()
        result = result * 31 + firstStateSecondary.hashCode()
        result = result * 31 + secondStateSecondary.hashCode()
        result = result * 31 + firstStateTertiary.hashCode()
        result = result * 31 + secondStateTertiary.hashCode()
        result = result * 31 + common.hashCode()
        return result
    }
}
