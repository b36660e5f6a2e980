/*
 * Wraps a packed size whose width is the float in the high 32 bits and whose height is the float
 * in the low 32 bits. The companion reads, tests and formats such longs directly, so callers can
 * work with the raw long without creating the wrapper.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@ApiMarkerAnnotation2
@GeneratedMarker
@Immutable
public class Size2(@JvmField public val packedValue: Long) {

    /**
     * Equality and hashing use the raw packed bits, so a side of -0.0 differs from 0.0, and NaN
     * halves with identical bits compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Size2) {
            val otherValue = other.packedValue
            if (packedValue == otherValue) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return packedValue.hashCode()
    }

    override fun toString(): String {
        return Companion.toString(packedValue)
    }

    public companion object {
        // Marker value for a size that has not been set.
        @JvmField
        public val Unspecified: Long = 9205357640488583168L

        @JvmStatic
        public fun areEqual(first: Long, second: Long): Boolean {
            return first == second
        }

        @JvmStatic
        public fun getHeight(packed: Long): Float {
            return Float.fromBits((packed and 4294967295L).toInt())
        }

        @JvmStatic
        public fun getMinDimension(packed: Long): Float {
            // Clears each half's sign bit before reading it, so the smaller absolute side is
            // returned, and width -3 with height 2 gives 2.
            return Math.min(
                Float.fromBits(((packed shr 32) and 0x7fffffffL).toInt()),
                Float.fromBits((packed and 0x7fffffffL).toInt())
            )
        }

        @JvmStatic
        public fun getWidth(packed: Long): Float {
            return Float.fromBits((packed shr 32).toInt())
        }

        @JvmStatic
        public fun isEmpty(packed: Long): Boolean {
            // Uses a non-short-circuit or, so all three tests run. A size is empty when it equals
            // the Unspecified marker or either side is zero or negative, while NaN sides compare
            // false and do not count as empty.
            return (packed == 9205357640488583168L) or
                    (Float.fromBits((packed shr 32).toInt()) <= 0.0F) or
                    (Float.fromBits((packed and 4294967295L).toInt()) <= 0.0F)
        }

        @JvmStatic
        public fun toString(packed: Long): String {
            // The Unspecified marker prints by name, and any other value prints both halves
            // through FloatFormatter.
            if (packed != 9205357640488583168L) {
                return "Size(" + FloatFormatter.format(Float.fromBits((packed shr 32).toInt())) +
                        ", " + FloatFormatter.format(Float.fromBits((packed and 4294967295L).toInt())) +
                        ")"
            }
            return "Size.Unspecified"
        }
    }
}
