/*
 * Packs two floats into one Long with the first in the high 32 bits, halves both floats packed in
 * such a Long, and passes a Long as y to OffsetFactory.create.
 */
package obfuscated

fun pack(f1: Float, f2: Float): Long {
    FloatPairConfig.Companion
    // The mask keeps a negative f2's sign extension from overwriting f1's bits.
    return f1.toRawBits().toLong() shl 32 or (f2.toRawBits().toLong() and 4294967295L)
}

fun halve(l: Long): Long {
    val high: Float = Float.fromBits((l shr 32).toInt()) / 2f
    val low: Float = Float.fromBits((l and 4294967295L).toInt()) / 2f
    NoopBudget.Companion
    return high.toRawBits().toLong() shl 32 or (low.toRawBits().toLong() and 4294967295L)
}

fun toOffset(l: Long): Bounds {
    NoopBudget.Companion
    return OffsetFactory.create(x = 0L, y = l)
}
