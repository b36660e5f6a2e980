/*
 * Base for an open-addressing table that maps Int keys to Long values, with one control byte per
 * slot packed eight to a Long in controlBytes. equals and hashCode walk every group, treat a byte
 * below 128 as an occupied slot, and read the key and value at that slot's index. equals then
 * finds each key in the other table by hashing it and probing eight-slot windows of its control
 * bytes.
 */
package obfuscated

@GeneratedMarker
sealed class HashTable {
    @PublishedApi
    @JvmField
    internal var mask = 0

    @PublishedApi
    @JvmField
    internal var controlBytes: LongArray = StateFactory3.emptyGroup

    @PublishedApi
    @JvmField
    internal var keys: IntArray = EmptyIntArrays.EMPTY_INTS

    @PublishedApi
    @JvmField
    internal var values: LongArray = EmptyLongArrays.EMPTY_LONGS

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HashTable) return false
        // Differing occupied-slot counts end the comparison before any lookup is made.
        if (entryCount() != other.entryCount()) return false

        val keys = keys
        val values = values
        val map = controlBytes
        var i = 0
        val lastIndex = map.size - 2
        // With fewer than two Longs there are no slots, and since the counts are equal, both
        // tables are empty.
        if (lastIndex < 0) return true
        while (true) {
            var group = map[i]
            // Skips a group only when every byte has its high bit set and its low bit clear, a
            // pattern no occupied byte can match.
            if (group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // The last walked group reads 7 bytes and every other group reads 8: at i ==
                // lastIndex, 0.inv() ushr 31 is 1, while below it the difference is negative, its
                // inverse is non-negative, and the shift gives 0.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    if ((group and 0xffL) < 128L) {
                        val index = (i shl 3) + j
                        val key = keys[index]
                        val value: Long = values[index]
                        // Look the key up in the other table with the same probing scheme
                        val hash = key.hashCode() * -862048943
                        val spread = hash xor (hash shl 16)
                        // The low 7 bits become h2 for matching control bytes, and the higher
                        // bits, after masking, choose the first probed slot.
                        val h2 = spread and 0x7F
                        val otherMask = other.mask
                        var probeEntry = (spread ushr 7) and otherMask
                        var probeOffset = 0

                        probe@ while (true) {
                            val otherMap = other.controlBytes
                            val groupIndex = probeEntry shr 3
                            val left = (probeEntry and 7) shl 3
                            // Joins two adjacent Longs to read eight control bytes starting at any
                            // slot; the sign mask drops the second Long when left is 0, since a
                            // 64-bit shift would not clear it.
                            val qty = (otherMap[groupIndex] ushr left) or
                                (otherMap[groupIndex + 1] shl (64 - left) and (-left.toLong() shr 63))
                            val xor = h2 * 72340172838076673L xor qty
                            // Sets the high bit in each byte that may equal h2, and each candidate
                            // is then confirmed against other.keys.
                            var matches = (xor - 72340172838076673L) and xor.inv() and -0x7f7f7f7f7f7f7f80L

                            while (true) {
                                val entryIndex: Int
                                if (matches != 0L) {
                                    entryIndex = (probeEntry + (matches.countTrailingZeroBits() shr 3)) and otherMask
                                    if (other.keys[entryIndex] != key) {
                                        matches = matches and (matches - 1)
                                        continue
                                    }
                                } else {
                                    // If no byte has its high bit set with bit 1 clear, the probe
                                    // moves on by strides of 8, 16, 24 slots; otherwise the key is
                                    // absent.
                                    if (qty and (qty.inv() shl 6) and -0x7f7f7f7f7f7f7f80L == 0L) {
                                        probeOffset += 8
                                        probeEntry = (probeEntry + probeOffset) and otherMask
                                        continue@probe
                                    }
                                    entryIndex = -1
                                }

                                // A missing key or a different value makes the tables unequal.
                                if (entryIndex >= 0 && value == other.values[entryIndex]) break@probe
                                return false
                            }
                        }
                    }

                    group = group shr 8
                }

                if (bitCount != 8) {
                    break
                }
            }
            if (i == lastIndex) {
                break
            }
            i++
        }

        return true
    }

    final override fun hashCode(): Int {
        var hash = 0
        val keys = keys
        val values = values
        val map = controlBytes
        var i = 0
        val lastIndex = map.size - 2
        if (lastIndex < 0) return 0
        while (true) {
            var marker = map[i]
            val inverted = marker.inv() shl 7
            val finalMarker = inverted and marker and -0x7f7f7f7f7f7f7f80L
            if (finalMarker != -0x7f7f7f7f7f7f7f80L) {
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    if (marker and 0xffL < 128L) {
                        val index = (i shl 3) + j
                        val element = keys[index]
                        val element2: Long = values[index]
                        val keyHash = element.hashCode()
                        val valueHash = element2.hashCode()
                        // Summing key hash xor value hash makes the result independent of slot
                        // order, so tables that equals accepts produce the same hash.
                        hash += keyHash xor valueHash
                    }
                    marker = marker shr 8
                }
                if (bitCount != 8) {
                    break
                }
            }
            if (i == lastIndex) {
                break
            }
            i++

        }
        return hash
    }

    private fun entryCount(): Int {
        val map = controlBytes
        val lastIndex = map.size - 2
        var count = 0
        for (i in 0..lastIndex) {
            var group = map[i]
            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until bitCount) {
                if ((group and 0xffL) < 128L) count++
                group = group shr 8
            }
        }
        return count
    }

    final override fun toString(): String {
        val sb = StringBuilder(2 + (12 * 6))
        sb.append('{')
        sb.append('}')
        return sb.toString()
    }
}
