/*
 * Packs an x and a y dp value as float bits in one Long, with x in the high 32 bits and y in the
 * low 32 bits; for example, 0x3F800000_40000000 reads as (1.0, 2.0).
 */
package obfuscated

@ValueClassMarker
@TypeMarker
@FloatPairAnnotation
@JvmInline
value class DpOffset(val packedValue: Long) {
    val x: Float
        get() {
            val intBitsToFloat = Float.fromBits((packedValue shr 32).toInt())
            return intBitsToFloat
        }

    val y: Float
        get() {
            val intBitsToFloat = Float.fromBits((packedValue and 0x00000000ffffffffL).toInt())
            return intBitsToFloat
        }

    override fun toString(): String {
        // One reserved packed value prints as DpOffset.Unspecified instead of as coordinates.
        if (packedValue != 9205357640488583168L) {
            return "(" + DpUnit.dpToString(
                x
            ) + ", " + DpUnit.dpToString(
                y
            ) + ")"
        }
        return "DpOffset.Unspecified"
    }

    companion object
}
