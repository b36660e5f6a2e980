/*
 * Open-addressing hash map from Float keys to values, keeping one control byte per slot in
 * metadata, eight per long, beside keys and values arrays indexed by the same slot. get hashes the
 * key, then scans eight control bytes at a time for bytes equal to the low 7 hash bits, confirming
 * each candidate against keys. equals first compares full-slot counts, then looks up each full
 * slot of this map in the other map, and hashCode sums per-entry hashes so slot layout does not
 * affect it. The class is sealed and only reads these fields, so subclasses must fill all four
 * consistently.
 */
package obfuscated

@GeneratedMarker
sealed class FloatObjectMap<V> {
    @JvmField
    var capacity: Int = 0

    @JvmField
    var metadata: LongArray = StateFactory3.EMPTY_GROUP

    @JvmField
    var keys: FloatArray = FloatArrayConstants.EMPTY_FLOAT_ARRAY

    @JvmField
    var values: Array<Any?> = ObjectArrayConstants.EMPTY_OBJECT_ARRAY

    fun get(key: Float): V? {
        // Scrambles the key hash; the low 7 bits of spread become h2, matched against control
        // bytes, and the remaining bits choose the first probe position.
        val hash = key.hashCode() * -862048943
        val spread = hash xor (hash shl 16)
        val h2 = spread and 0x7F
        val mask = this.capacity
        var probeOffset = (spread ushr 7) and mask
        var probeIndex = 0
        while (true) {
            val metadata = this.metadata
            // Example: probeOffset 13 gives slot 1 and shift 40, so low holds control bytes 13 to
            // 15 and the next long supplies bytes 16 to 20.
            val slot = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val low = metadata[slot] ushr shift
            // group of 8 control bytes starting at probeOffset, spanning two longs
            val group = ((metadata[slot + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or low
            val candidates = (h2 * 72340172838076673L) xor group
            // Bytes of group equal to h2 become zero in candidates; this step sets the top bit of
            // each such byte, and can also set it just above a true zero byte, so every hit is
            // rechecked against keys.
            var matches = candidates.inv() and (candidates - 72340172838076673L) and -0x7F7F7F7F7F7F7F80L
            while (true) {
                val index: Int
                if (matches != 0L) {
                    // Trailing zeros divided by 8 give the byte position in the group: a hit in
                    // the third byte (16 trailing zeros) at probeOffset 13 gives index 15.
                    index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
                    if (keys[index] != key) {
                        // Clears the lowest match bit so the next candidate in the same group is
                        // tried.
                        matches = matches and (matches - 1L)
                        continue
                    }
                } else {
                    // A control byte with its top bit set and bit 1 clear ends the probe chain;
                    // when the group has none, the probe moves on by 8, 16, 24 and so on slots,
                    // otherwise the key is absent.
                    if ((group and (group.inv() shl 6) and -0x7F7F7F7F7F7F7F80L) == 0L) {
                        probeIndex += 8
                        probeOffset = (probeOffset + probeIndex) and mask
                        break
                    }
                    index = -1
                }
                if (index >= 0) {
                    // A null here means the key was found with a null value; an absent key also
                    // gives null, so get alone cannot tell the two apart.
                    return values[index] as V?
                }
                return null
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is FloatObjectMap<*>) {
            return false
        }
        // Given each key occupies one slot, equal counts plus every key of this map found in other
        // with an equal value means other holds no extra entries.
        if (other.fullSlotCount() != fullSlotCount()) {
            return false
        }
        val keys = this.keys
        val values = this.values
        val metadata = this.metadata
        // The final long of metadata is never scanned as a group; with fewer than two longs there
        // are no groups and the maps are equal once the counts match.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var groupIndex = 0
            while (true) {
                var slot = metadata[groupIndex]
                // Skips a group only when every byte has its top bit set and bit 0 clear, so such
                // a group holds no full slot.
                if ((slot.inv() shl 7 and slot and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                    // slotCount is 8 before lastIndex and 7 at it: with lastIndex 2, group 1 gives
                    // (-1).inv() = 0, shifted to 0, so 8; group 2 gives (0).inv() = -1, shifted to
                    // 1, so 7.
                    val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        // The low byte is slot j's control byte; shifting slot right by 8 after
                        // each step brings the next one down.
                        if ((slot and 0xFFL) < 128L) {
                            val index = (groupIndex shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            if (value == null) {
                                if (other.get(key) != null) {
                                    return false
                                }
                                // a null value matches only if the other map holds the key itself
                                val otherHash = key.hashCode() * -862048943
                                val otherSpread = otherHash xor (otherHash shl 16)
                                val otherH2 = otherSpread and 0x7F
                                val otherMask = other.capacity
                                var otherOffset = (otherSpread ushr 7) and otherMask
                                var otherProbe = 0
                                var foundIndex = -1
                                // Repeats get's probe over other's arrays but records the slot
                                // index instead of the value; foundIndex stays -1 when a group
                                // with a stop byte has no matching key.
                                search@ while (true) {
                                    val otherMetadata = other.metadata
                                    val otherSlot = otherOffset shr 3
                                    val otherShift = (otherOffset and 7) shl 3
                                    val otherGroup = (otherMetadata[otherSlot] ushr otherShift) or
                                        ((otherMetadata[otherSlot + 1] shl (64 - otherShift)) and ((-otherShift.toLong()) shr 63))
                                    val otherCandidates = (otherH2 * 72340172838076673L) xor otherGroup
                                    var otherMatches = (otherCandidates - 72340172838076673L) and otherCandidates.inv() and -0x7F7F7F7F7F7F7F80L
                                    while (true) {
                                        if (otherMatches != 0L) {
                                            val candidate = (otherOffset + (otherMatches.countTrailingZeroBits() shr 3)) and otherMask
                                            if (other.keys[candidate] != key) {
                                                otherMatches = otherMatches and (otherMatches - 1L)
                                                continue
                                            }
                                            foundIndex = candidate
                                        } else if ((otherGroup and (otherGroup.inv() shl 6) and -0x7F7F7F7F7F7F7F80L) == 0L) {
                                            otherProbe += 8
                                            otherOffset = (otherOffset + otherProbe) and otherMask
                                            break
                                        }
                                        // Reached once a key match sets foundIndex or once the
                                        // group holds a stop byte, ending the search either way.
                                        break@search
                                    }
                                }
                                if (foundIndex < 0) {
                                    return false
                                }
                            } else if (value != other.get(key)) {
                                return false
                            }
                        }
                        slot = slot shr 8
                    }
                    // The group at lastIndex is the last one scanned, so finishing it ends the
                    // comparison.
                    if (slotCount != 8) {
                        return true
                    }
                }
                if (groupIndex == lastIndex) {
                    return true
                }
                groupIndex++
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val keys = this.keys
        val values = this.values
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var groupIndex = 0
            var hash = 0
            while (true) {
                var slot = metadata[groupIndex]
                if ((slot.inv() shl 7 and slot and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                    val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        if ((0xFFL and slot) < 128L) {
                            val index = (groupIndex shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            val keyHash = key.hashCode()
                            // Each entry adds its value hash (0 for null) XOR its key hash;
                            // addition ignores order, so equal maps with different slot layouts
                            // hash alike.
                            hash += (value?.hashCode() ?: 0) xor keyHash
                        }
                        slot = slot shr 8
                    }
                    if (slotCount != 8) {
                        return hash
                    }
                }
                if (groupIndex == lastIndex) {
                    return hash
                }
                groupIndex++
            }
        }
        // With fewer than two metadata longs there is no group to scan, so the hash is 0.
        return 0
    }

    override fun toString(): String {
        return "{}"
    }

    /**
     * Counts control bytes below 128 over groups 0..lastIndex, eight per group but seven in the
     * last; an empty range when metadata has fewer than two longs gives 0.
     */
    private fun fullSlotCount(): Int {
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        var count = 0
        for (groupIndex in 0..lastIndex) {
            var slot = metadata[groupIndex]
            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
            for (j in 0 until slotCount) {
                if ((slot and 0xFFL) < 128L) {
                    count++
                }
                slot = slot shr 8
            }
        }
        return count
    }
}
