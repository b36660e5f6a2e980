package obfuscated

// Raw bits of x go into the high 32 bits, raw bits of y into the low 32 bits.
fun packFloats(x: Float, y: Float) =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFF)

/**
 * The same 32 raw bits go into both halves. This equals packFloats(value, value).
 */
fun packFloatDuplicated(value: Float): Long {
    val bits = value.toRawBits().toLong()
    return (bits shl 32) or (bits and 0xFFFFFFFF)
}
