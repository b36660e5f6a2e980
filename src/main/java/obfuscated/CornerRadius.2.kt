package obfuscated

/**
 * Every instance is equal to every other and hashes like 0L, consistent with toString describing
 * 0L.
 */
public class CornerRadius {
    override fun equals(other: Any?): Boolean = other is CornerRadius

    override fun hashCode(): Int = 0L.hashCode()

    override fun toString(): String {
        return describe(0L)
    }

    public companion object {
        @JvmStatic
        public fun isEqual(l1: Long, l2: Long): Boolean = l1 == l2

        // The high 32 bits hold the x radius, the low 32 bits the y radius.
        @JvmStatic
        public fun describe(l: Long): String {
            // When the x and y halves are equal, the shorter circular form is printed. Otherwise
            // both radii are printed, x first.
            if (Float.fromBits((l shr 32).toInt()) == Float.fromBits((l and 4294967295L).toInt())) {
                return "CornerRadius.circular(" + formatDecimal(Float.fromBits((l shr 32).toInt())) + ")"
            }
            return "CornerRadius.elliptical(" + formatDecimal(Float.fromBits((l shr 32).toInt())) + ", " + formatDecimal(Float.fromBits((l and 4294967295L).toInt())) + ")"
        }
    }
}
