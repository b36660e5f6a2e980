/*
 * Holds two 32-bit ints packed into one Long, with x in the high half and y in the low half.
 */
package obfuscated

internal class PackedIntPair private constructor(val value: Long) {
    companion object {
        fun pack(x: Int, y: Int): Long {
            // Masking y keeps a negative y from filling the high half with sign bits. For example,
            // pack(1, -1) gives 0x1FFFFFFFF.
            return x.toLong() shl 32 or (y.toLong() and 0xFFFFFFFFL)
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is PackedIntPair && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "(${(value shr 32).toInt()}, ${(value and 0xFFFFFFFFL).toInt()})"
    }

}
