/*
 * ColorProvider whose six color slots are fixed constants, so every instance acts as the same
 * value. equals accepts any other SixLongValueKey after comparing the constants pairwise with
 * PackedColor.valuesEqual. hashCode folds the same constants with multiplier 31, so all instances
 * share one hash, as equals requires.
 */
package obfuscated

import androidx.compose.runtime.Immutable
import obfuscated.ColorProvider
import obfuscated.ElementMarker

/**
 * Holds six color values that are all fixed at zero, so any two instances
 * compare as equal.
 */
@ElementMarker
@Immutable
internal class SixLongValueKey : ColorProvider {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type is unequal, including other ColorProvider implementations.
        if (other !is SixLongValueKey) {
            return false
        }

        if (!PackedColor.valuesEqual(0L, 0L)) return false
        if (!PackedColor.valuesEqual(0L, 0L)) return false
        if (!PackedColor.valuesEqual(0L, 0L)) return false
        if (!PackedColor.valuesEqual(0L, 0L)) return false
        if (!PackedColor.valuesEqual(0L, 0L)) return false
        if (!PackedColor.valuesEqual(0L, 0L)) return false
        return true
    }

    override fun hashCode(): Int {
        val result =
            HashUtil.combineLongHash(
                HashUtil.combineLongHash(
                    HashUtil.combineLongHash(
                        HashUtil.combineLongHash(0L.hashCode() * 31, 31, 0L),
                        31,
                        0L,
                    ),
                    31,
                    0L,
                ),
                31,
                0L,
            )
        return 0L.hashCode() + result
    }
}
