package obfuscated

/**
 * Bit positions 128 and up map to words; index i lives in words[i / 64 - 2], bit i % 64.
 */
@ClassAnnotation
@DataClassAnnotation
public class BitVector {
    @JvmField
    val words: LongArray

    constructor() {
        words = EmptyLongArray
    }

    /**
     * Returns Int.MAX_VALUE when no clear bit is found in words.
     */
    fun nextClearBit(from: Int): Int {
        // fast-paths for initial entries
        if (from < 64) {
            val res = (-1L ushr from shl from).countTrailingZeroBits() // find first clear entry.
            if (res < 64) {
                return res // bit index for low 64-bits
            }
        }
        if (from < 128) {
            val shift = from - 64
            val res = (-1L ushr shift shl shift).countTrailingZeroBits() // find first clear entry.
            if (res < 64) {
                return 64 + res // bit index for high 64-bits
            }
        }

        // long slow-loop
        val start = maxOf(from, 128)
        // For start 130: 130 / 64 - 2 = 0, so scanning begins at words[0] with its low 2 bits
        // masked off.
        val from2 = start / 64 - 2 // index of long for starting word
        for (index in from2 until words.size) {
            // Inverting turns the search for a clear bit into a search for a set bit.
            var word = words[index].inv() // turn our 1s into 0s and vice versa
            if (index == from2) { // for the first word we can naturally mask off some bits
                val from_mod_64 = start % 64
                word = word ushr from_mod_64 shl from_mod_64
            }
            val res = word.countTrailingZeroBits() // find first clear entry.
            if (res < 64) {
                // Maps back to a bit index: word 1, bit 5 gives 1 * 64 + 128 + 5 = 197.
                return index * 64 + 128 + res // bit index for high entries
            }
        }
        return Int.MAX_VALUE
    }

    override fun toString(): String {
        var first = true
        val sb = StringBuilder("BitVector [")
        // Covers positions 0 through 127 plus 64 per word.
        val enumerationCount = 64 + 64 + words.size * 64
        for (i in 0 until enumerationCount) {
            if (i < 64) {
                if ((0L and (1L shl i)) != 0L) {
                    if (first) first = false else sb.append(", ")
                    sb.append(i)
                }
            } else if (i < 128) {
                if ((0L and (1L shl (i - 64))) != 0L) {
                    if (first) first = false else sb.append(", ")
                    sb.append(i)
                }
            } else {
                val index = (i / 64 - 2)
                if (index >= words.size) continue // avoid index out of bounds exception
                if ((words[index] and (1L shl (i % 64))) != 0L) {
                    if (first) first = false else sb.append(", ")
                    sb.append(i)
                }
            }
        }
        sb.append(']')
        return sb.toString()
    }
}
