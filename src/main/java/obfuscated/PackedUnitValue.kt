/*
 * Inline wrapper around a Long that packs a Float into the low 32 bits and a unit index into bits
 * 32 to 39. The companion decodes both parts and renders text such as 1.5.sp or Unspecified.
 */
package obfuscated

import kotlin.jvm.JvmInline

@JvmInline
@GeneratedMarker
@ApiMarkerAnnotation2
value class PackedUnitValue(val packedValue: Long) {
    override fun toString(): String {
        return describe(packedValue)
    }

    companion object {
        @JvmField
        val nanValue = packUnitValue(Float.NaN, 0L)

        /**
         * Indexed by the unit byte: 0 gives 0L, shown as Unspecified, 1 gives sp and 2 gives em.
         */
        @JvmField
        val predefinedUnits: Array<UnitInfo> = arrayOf(
            UnitInfo(0L),
            UnitInfo(UnitInfo.sp),
            UnitInfo(UnitInfo.em)
        )

        fun packedEquals(a: Long, b: Long): Boolean {
            return a == b
        }

        public fun describe(packedValue: Long): String {
            val unitValue = unitOf(packedValue)

            return if (UnitInfo.typeEquals(unitValue, 0L)) {
                "Unspecified"
            } else if (UnitInfo.typeEquals(unitValue, UnitInfo.sp)) {
                "${valueOf(packedValue)}.sp"
            } else if (UnitInfo.typeEquals(unitValue, UnitInfo.em)) {
                "${valueOf(packedValue)}.em"
            } else {
                "Invalid"
            }
        }

        public fun valueOf(packedValue: Long): Float {
            // The low 32 bits are read as raw Float bits: 0x3FC00000 gives 1.5.
            val bits = (packedValue and 0x00000000FFFFFFFFL).toInt()
            return Float.fromBits(bits)
        }

        public fun unitOf(packedValue: Long): Long {
            // Masks bits 32 to 39 and shifts them down: 0x23FC00000 gives index 2, the em entry.
            val index = ((packedValue and 0xFF00000000L) ushr 32).toInt()
            return predefinedUnits[index].value
        }

        public fun isEm(packedValue: Long): Boolean {
            // Tests the unit byte against 2 without the table, so it agrees with unitOf only while
            // em stays at index 2.
            return (packedValue and 0xFF00000000L) == 0x200000000L
        }
    }
}
