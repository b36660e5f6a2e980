package obfuscated

@AnnotationD
public sealed class IntIntScatterMap {

    // Number of entries in the map
    public var size: Int = 0

    // Mask applied to slot positions in the probing math
    public var mask: Int = 0

    // Packed array of metadata, eight single-byte slots per Long.
    public var metadata: LongArray = DispatcherFactory.EMPTY_LONGS

    // Keys and values start out as the same empty array.
    public var keys: IntArray = EmptyIntArrays.EMPTY_INTS
    /**
     * values starts as the very same empty array object as keys.
     */
    public var values: IntArray = keys

    /**
     * Returns the index where [key] is found in the hash map, or -1 if it is not present.
     */
    public fun findIndex(key: Int): Int {
        val hash = key.hashCode()
        val hash1 = hash * -862048943
        val hash2 = hash1 xor (hash1 shl 16)
        // The low 7 bits are the tag compared with each metadata byte, and the higher bits pick
        // the first slot.
        val m = hash2 and 0x7F

        var index = (hash2 ushr 7) and mask
        var probeOffset = 0

        while (true) {
            // Each metadata slot stores eight control bytes. By loading them as a Long, we can
            // check all eight of them for a hash match in a single bulk operation.
            val metadataIndex = index shr 3
            // This is the bit offset of the slot's byte within its Long: slot 11 gives word 1,
            // shift 24.
            val byteIndex = (index and 7) shl 3
            // Eight bytes are joined across two Longs, so metadata needs a word past each group.
            // When byteIndex is 0, a shift by 64 would act as a shift by 0, so the mask zeroes
            // that term.
            val rawMetadata = (metadata[metadataIndex] ushr byteIndex) or
                    ((metadata[metadataIndex + 1] shl (64 - byteIndex)) and (-byteIndex.toLong() shr 63))

            // XOR turns every byte equal to the tag into zero; with tag 0x05, byte 0x05 becomes
            // 0x00.
            val compare = rawMetadata xor (m * 0x0101_0101_0101_0101L)
            // The zero-byte test marks candidate bytes only, and the key comparison below confirms
            // each one.
            var matches = (compare.inv() and (compare - 0x0101_0101_0101_0101L) and
                    -0x7F7F_7F7F_7F7F_7F80)

            // The bitwise math above creates a single bit set at the byte location for each
            // byte that matched the hash.
            while (matches != 0L) {
                // Trailing zeros shifted right by 3 give the byte: bit 23 means slot index + 2.
                val bitIndex = (matches.countTrailingZeroBits() shr 3)
                val slotIndex = (index + bitIndex) and mask

                if (keys[slotIndex] == key) {
                    return slotIndex
                }

                // Clear the current match from the bitmask
                matches = matches and (matches - 1L)
            }

            // An empty slot in this group means the key is not present
            if ((rawMetadata and (rawMetadata.inv() shl 6) and -0x7F7F_7F7F_7F7F_7F80) != 0L) {
                return -1
            }

            // Offsets grow 8, 16, 24 and add up, so from slot 0 the groups start at 8, 24, 48,
            // each wrapped by mask.
            probeOffset += 8
            index = (index + probeOffset) and mask
        }
    }

    /**
     * Returns the value stored in the map for the corresponding [key], or -1 if it
     * is not present in the map.
     */
    public operator fun get(key: Int): Int {
        val index = this.findIndex(key)
        return when {
            // -1 is also the result for an absent key, so a stored -1 can only be told apart
            // through findIndex.
            index >= 0 -> values[index]
            else -> -1
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is IntIntScatterMap) {
            return false
        }

        // With equal sizes, finding every entry of this map in other with the same value is
        // enough.
        if (other.size != this.size) {
            return false
        }

        val m: LongArray = this.metadata
        // Only words 0 through size-2 are scanned; the final Long is never read here.
        val last = m.size - 2
        for (i in 0..last) {
            var slot = m[i]
            // A word is skipped only when every byte has its high bit set and its low bit clear.
            if ((slot.inv() shl 7) and slot and -0x7F7F_7F7F_7F7F_7F80 != -0x7F7F_7F7F_7F7F_7F80) {
                // The ushr yields 1 only when i equals last, so bits is 7 for the last word and 8
                // for every other.
                val bits = 8 - ((i - last).inv() ushr 31)
                for (j in 0 until bits) {
                    // A byte below 128, with its high bit clear, marks a slot holding an entry.
                    if (slot and 0xFFL < 128L) {
                        val index = (i shl 3) + j

                        val key = keys[index]
                        val value = values[index]

                        val otherIndex = other.findIndex(key)
                        if (otherIndex < 0 || value != other.values[otherIndex]) {
                            return false
                        }
                    }
                    slot = slot shr 8
                }
                // bits is below 8 only on the last word, so the scan ends there.
                if (bits != 8) {
                    return true
                }
            }
        }

        return true
    }

    public override fun hashCode(): Int {
        var result = 0
        val m: LongArray = this.metadata
        val last = m.size - 2
        for (i in 0..last) {
            var slot = m[i]
            if ((slot.inv() shl 7) and slot and -0x7F7F_7F7F_7F7F_7F80 != -0x7F7F_7F7F_7F7F_7F80) {
                val bits = 8 - ((i - last).inv() ushr 31)
                for (j in 0 until bits) {
                    if (slot and 0xFFL < 128L) {
                        val index = (i shl 3) + j
                        // A sum of key xor value per entry does not depend on slot order; entries
                        // (1,2) and (3,3) give 3 + 0 = 3.
                        result += keys[index].hashCode() xor values[index].hashCode()
                    }
                    slot = slot shr 8
                }
                if (bits != 8) {
                    return result
                }
            }
        }
        return result
    }

    public override fun toString(): String {
        var i = 0
        if (this.size == 0) {
            return "{}"
        }

        val s = StringBuilder()
        s.append('{')

        val m: LongArray = this.metadata
        val last = m.size - 2
        for (v in 0..last) {
            var slot = m[v]
            if ((slot.inv() shl 7) and slot and -0x7F7F_7F7F_7F7F_7F80 != -0x7F7F_7F7F_7F7F_7F80) {
                val bits = 8 - (((v - last).inv()) ushr 31)
                for (j in 0 until bits) {
                    // Here slot is never shifted, so byte j is reached by shifting j * 8 bits.
                    if ((slot shr (j * 8)) and 0xFFL < 128L) {
                        val index = (v shl 3) + j

                        val key = keys[index]
                        val value = values[index]

                        s.append(key)
                        s.append('=')
                        s.append(value)

                        // The separator goes only between entries, giving "{1=2, 3=4}".
                        if (++i < this.size) {
                            s.append(',')
                            s.append(' ')
                        }
                    }
                }
                // The last word has been scanned, so scanning stops.
                if (bits != 8) break
            }
        }

        s.append('}')
        return s.toString()
    }
}
