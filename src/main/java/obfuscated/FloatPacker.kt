/*
 * Packs the raw bits of two floats into one Long, the first float in the high 32 bits.
 */
package obfuscated

/**
 * The mask stops the sign extension of a negative second float from filling the high half with
 * ones.
 */
fun pack(packedFloatA: Float, packedFloatB: Float) = packedFloatA.toRawBits().toLong().shl(32) or
        (packedFloatB.toRawBits().toLong() and 0xFFFFFFFF.toLong())
