/*
 * Puts a float's raw bits in the high 32 bits and flag1, flag2 in bits 0 and 1.
 */
package obfuscated

fun Float.packFloatFlags(flag1: Boolean, flag2: Boolean): Long {
    val used = (if (flag1) 1L else 0L) or (if (flag2) 2L else 0L)
    return (java.lang.Float.floatToRawIntBits(this)
            .toLong() shl 32) or (used and 0xFFFFFFFFL)
}
