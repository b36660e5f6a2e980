package obfuscated

/**
 * A hash set of [Int] elements.
 *
 * Lookups probe groups of 8 slots at a time, using one metadata byte per slot.
 */
@GeneratedMarker
sealed class IntSet {
    /**
     * The metadata bytes, 8 slots per long. The most significant bit of a byte
     * is 0 when the slot is occupied.
     *
     * Every group is associated with 8 values in the [keys] array.
     */
    @JvmField
    var metadata: LongArray = StateFactory3.EMPTY_LONGS

    /**
     * The keys, indexed by slot.
     */
    @JvmField
    var keys: IntArray = EmptyIntArrays.EMPTY_INTS

    /**
     * The mask to wrap around the hash positions.
     */
    @JvmField
    var mask: Int = 0

    /**
     * The number of elements in this collection.
     */
    @JvmField
    var size: Int = 0

    /**
     * Returns `true` if the element is in this set.
     */
    operator fun contains(element: Int): Boolean {
        // Cache the metadata locally
        val metadata = metadata
        val keys = keys

        // Scramble the hash code
        val hashCode = element.hashCode()
        // h2 takes the low 7 bits of this scrambled hash, and the start slot takes the bits above
        // them.
        val hash = hashCode * -862048943
        val hash2 = hash xor (hash shl 16)

        // The h2 portion of the key
        val h2 = hash2 and 0x7f
        // Copies h2 into all 8 bytes. For example, h2 0x2a gives 0x2a2a2a2a2a2a2a2a, so one XOR
        // compares the whole group.
        val h2Broadcast = h2 * 0x0101010101010101UL.toLong()

        // The bitmask for a given group size.
        val mask = mask

        // The slot index where probing starts
        val startIndex = (hash2 ushr 7) and mask
        var i = 0 // current probe iteration (0, 1, 2, 3...)
        var index = startIndex

        while (true) {
            // Fetch the metadata of the 8 slots starting at index
            val arrayIndex = (index shr 3)
            val offset = (index and 7) shl 3 // the offset within the arrayIndex

            // The group may span two longs: take the upper bytes of this one
            // and the lower bytes of the next one
            val rightShift = metadata[arrayIndex] ushr offset
            // When offset is 0, shl (64 - 0) shifts by 0, since Kotlin masks shifts to 6 bits. The
            // mask on the next line then zeroes that whole long.
            val leftShift = metadata[arrayIndex + 1] shl (64 - offset)
            val m = (leftShift and (-offset.toLong() shr 63)) or rightShift

            // Match the h2 portion as well as the sentinel bit
            val vh = m xor h2Broadcast
            // Sets the high bit of each byte that became zero, meaning the slot's h2 matched.
            // Matches can be false, so keys are still compared.
            var valuesMatch = (vh.inv() and (vh - 0x0101010101010101UL.toLong()) and
                0x8080808080808080UL.toLong())

            // Check the keys of the matching slots.
            if (valuesMatch != 0L) {
                while (valuesMatch != 0L) {
                    val valueIndex =
                        ((((valuesMatch.countTrailingZeroBits() shr 3) + index) and mask))
                    if (keys[valueIndex] == element) {
                        return true
                    }
                    // Clears the lowest set bit to move on to the next candidate.
                    valuesMatch = valuesMatch and (valuesMatch - 1)
                }
            }

            // Search for an empty slot in the group
            val stateEmpty = (m and (m.inv() shl 6) and 0x8080808080808080UL.toLong())
            // Probing stops only at a group with an empty slot. Full groups keep the probe going.
            if (stateEmpty != 0L) {
                // It's an empty slot -- element not found
                return false
            }

            // Probe steps grow by 8 each round. A start of 5 visits 5, 13, 29, 53 before the mask.
            index = (index + ++i * 8) and mask
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is IntSet) {
            return false
        }
        // Equal sizes plus every element of this set found in other means the sets are equal.
        if (other.size != size) {
            return false
        }

        val keys = keys
        val metadata = metadata
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            // Load the 64-bit metadata
            var meta = metadata[i]

            // Skip the group when every slot in it is empty or deleted
            val lowBits = (meta.inv() shl 7) and meta
            if ((lowBits and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val k = i - lastIndex
                // Gives 8 for every group but the last. For i == lastIndex, k is 0, k.inv() is -1,
                // ushr 31 gives 1, so s is 7.
                val s = (8 - ((k.inv() ushr 31)))
                for (j in 0 until s) {
                    // Faster than shifting
                    val b = meta and 0xFF

                    // Occupied slots have the high bit clear
                    if (b < 128L) {
                        // The slot index is group * 8 + j.
                        val value = keys[(i shl 3) + j]
                        if (!other.contains(value)) {
                            return false
                        }
                    }
                    // Sign fill is harmless, because only the low byte is ever read.
                    meta = meta shr 8
                }

                // Only the last group holds fewer than 8 slots.
                if (s != 8) {
                    return true
                }
            }
        }
        return true // all elements were found... good.
    }

    /**
     * A sum of element hashes does not depend on slot order, so equal sets hash equally.
     */
    override fun hashCode(): Int {
        val keys = keys
        var hashCode = 0
        val metadata = metadata
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            // Load the 64-bit metadata
            var meta = metadata[i]

            // Skip the group when every slot in it is empty or deleted
            val lowBits = (meta.inv() shl 7) and meta
            if ((lowBits and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val k = i - lastIndex
                val s = (8 - ((k.inv() ushr 31)))
                for (j in 0 until s) {
                    val b = meta and 0xFF
                    if (b < 128L) {
                        val value = keys[(i shl 3) + j]
                        hashCode += value.hashCode()
                    }
                    meta = meta shr 8
                }

                // Only the last group holds fewer than 8 slots.
                if (s != 8) {
                    return hashCode
                }
            }
        }
        return hashCode
    }

    override fun toString(): String {
        var count = 0
        val sb = StringBuilder()
        sb.append("[")
        val keys = keys
        val metadata = metadata
        val lastIndex2 = metadata.size - 2
        for (i in 0..lastIndex2) {
            // Load the 64-bit metadata
            var meta = metadata[i]

            // Skip the group when every slot in it is empty or deleted
            val lowBits = (meta.inv() shl 7) and meta
            if ((lowBits and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val k = i - lastIndex2
                val s = (8 - ((k.inv() ushr 31)))
                for (j in 0 until s) {
                    val b = meta and 0xFF
                    if (b < 128L) {
                        val k = keys[(i shl 3) + j]
                        // count starts at 0 and only grows, so this branch does not run.
                        if (count == -1) {
                            return sb.append("...").toString()
                        }
                        if (count != 0) {
                            sb.append(", ")
                        }
                        sb.append(k)
                        count++
                    }
                    meta = meta shr 8
                }

                // Only the last group holds fewer than 8 slots.
                if (s != 8) {
                    break
                }
            }
        }
        return sb.append("]").toString()
    }
}
