/*
 * Implements an open-addressing map from Long keys to Int values with one control byte per slot,
 * packed eight to a word. A control byte of 0x80 marks an empty slot, 0xFE a deleted one and 0xFF
 * the sentinel after the last slot. A value below 0x80 marks a full slot and holds seven hash
 * bits. Probes test eight control bytes at once and step through groups by growing strides.
 * allocate sets up the arrays. insert either overwrites a present key or claims a free slot, first
 * rehashing in place or growing the table once growthLeft runs out.
 */
package obfuscated

/**
 * A hash map from [Long] to [Int] that stores keys and values in separate primitive arrays.
 */
@GeneratedMarker
internal class LongIntHashMap(initialCapacity: Int = 6) : LongIntMapBase(0) {
    /**
     * Empty slots that may still be claimed before the table must be rebuilt. Reusing a deleted
     * slot leaves it unchanged.
     */
    var growthLeft: Int = 0

    init {
        // Negative capacities go to ArgumentChecks.fail; zero is accepted.
        if (initialCapacity < 0) {
            ArgumentChecks.fail("Capacity must be a positive value.")
        }
        allocate(StateFactory3.unloadedCapacity(initialCapacity))
    }

    /**
     * Returns the first empty or deleted slot on the probe sequence starting at [hash1].
     */
    internal fun findEmptySlot(hash1: Int): Int {
        // capacity doubles as the index mask, so every probe position is reduced with and.
        val mask = capacity
        var probeOffset = 0
        var probeIndex = hash1 and mask

        while (true) {
            val metadata = metadata
            val groupIndex = probeIndex shr 3
            // Bit offset of the slot's byte in its word, e.g. slot 11 is word 1, shift 24.
            val shift = (probeIndex and 0x7) shl 3
            // Joins the tail of one word with the head of the next to read eight bytes from the
            // probe index. When shift is 0 the sign mask is zero, because a shift by 64 acts as 0
            // on the JVM and would OR in the whole next word.
            val group = ((metadata[groupIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or
                (metadata[groupIndex] ushr shift)
            // Keeps bytes with the high bit set and bit 0 clear. That matches 0x80 and 0xFE but
            // not 0xFF or any full slot.
            val bitmask = group and (group.inv() shl 7) and 0x8080808080808080UL.toLong()
            if (bitmask != 0L) {
                // Trailing zeros divided by eight give the byte offset of the first match, e.g. 23
                // zeros → offset 2.
                return (probeIndex + (bitmask.countTrailingZeroBits() shr 3)) and mask
            }
            // increment the probe quadratically
            probeOffset += 8
            // Offsets accumulate 8, 16, 24, so from start s the visits are s, s+8, s+24, s+48,
            // each masked.
            probeIndex = (probeIndex + probeOffset) and mask
        }
    }

    @Suppress("NAME_SHADOWING")
    fun allocate(capacity: Int) {
        // Positive requests become at least 7; zero keeps an empty table.
        val capacity = if (capacity > 0) maxOf(8 - 1, StateFactory3.normalizeCapacity(capacity)) else 0
        this.capacity = capacity
        // Reserves room for the slots, the sentinel and one extra word, so group reads can use
        // groupIndex + 1. Capacity 7 gives 2 words and capacity 15 gives 3.
        val sizeForBitmasks = ((capacity + 15) and (8 - 1).inv()) shr 3
        val metadata = if (capacity == 0) {
            StateFactory3.emptyGroup
        } else {
            LongArray(sizeForBitmasks).apply { fill(0x8080808080808080UL.toLong()) }
        }
        this.metadata = metadata

        // Write the sentinel byte right after the last slot
        val sentinelIndex = capacity shr 3
        // For capacity 15 the sentinel is byte 7 of word 1 (shift 56), and it is forced to 0xFF.
        val sentinelMask = 0xFFL shl ((capacity and 0x7) shl 3)
        metadata[sentinelIndex] = (metadata[sentinelIndex] and sentinelMask.inv()) or sentinelMask
        // Subtracts the current size, so during growth the entries about to be copied are already
        // counted.
        growthLeft = StateFactory3.loadedCapacity(this.capacity) - size
        keys = LongArray(capacity)
        values = IntArray(capacity)
    }

    /**
     * Inserts [k, v] into the hashtable, replacing the value when [k] is already present.
     */
    fun insert(v: Int, k: Long) {
        // Mixes the key hash. The upper bits (h1) pick the start slot, and the low seven bits (h2)
        // become the control byte, so a full slot's byte is always below 0x80.
        val rawHash = k.hashCode() * -862048943
        val hash = rawHash xor (rawHash shl 16)
        val h1 = hash ushr 7
        val h2 = hash and 0x7F
        val mask = capacity
        var offset = 0
        var index = h1 and mask

        while (true) {
            val groupIndex = index shr 3
            val groupShift = (index and 0x7) shl 3
            val bitmask: Long = (((-groupShift.toLong()) shr 63) and (metadata[groupIndex + 1] shl (64 - groupShift))) or
                (metadata[groupIndex] ushr groupShift)

            // Broadcasts h2 to every byte and XORs, so control bytes equal to h2 become zero, e.g.
            // 0x15 against 0x15 gives 0x00.
            val maskOfHash = bitmask xor (h2.toLong() * 0x0101010101010101L)
            // Flags zero bytes by their high bit. The test can flag extra bytes, so each
            // candidate's key is compared before its value is replaced.
            var matchIndex = maskOfHash.inv() and (maskOfHash - 0x0101010101010101L) and 0x8080808080808080UL.toLong()
            while (matchIndex != 0L) {
                val bitIndex = matchIndex.countTrailingZeroBits()
                val entryIndex = (index + (bitIndex shr 3)) and mask
                if (keys[entryIndex] == k) {
                    keys[entryIndex] = k
                    values[entryIndex] = v
                    return
                }
                matchIndex = matchIndex and (matchIndex - 1)
            }
            // Selects only bytes equal to 0x80: bit 1 is clear there but set in 0xFE and 0xFF, so
            // deleted slots do not end the probe.
            if ((bitmask and (bitmask.inv() shl 6) and 0x8080808080808080UL.toLong()) != 0L) {
                // we found an empty slot, which means we've finished probing
                break
            }
            offset += 8
            index = (index + offset) and mask
        }
        // The key is absent, so the first empty or deleted slot on its probe path is taken.
        index = findEmptySlot(h1)
        // 0xFE marks a deleted slot, 0x80 an empty one
        if (growthLeft == 0 && ((metadata[index shr 3] shr ((index and 0x7) shl 3)) and 0xFF) != 0xFEL) {
            // Rehashes in place when capacity exceeds 8 and live entries are at most 25/32 of
            // capacity, e.g. up to 11 entries for capacity 15. Otherwise the table grows.
            if (capacity > 8 && size.toULong() * 32UL <= capacity.toULong() * 25UL) {
                // Rehash in place if we have a high percentage of deleted slots
                val array = metadata
                val capacity = this.capacity
                val entries = keys
                val values = this.values
                val size = (capacity + 7) shr 3

                // Full slots become deleted, empty and deleted slots become empty
                for (idx in 0 until size) {
                    val cb = array[idx] and 0x8080808080808080UL.toLong()
                    // Per byte, a full slot becomes 0xFE, while empty, deleted and sentinel bytes
                    // become 0x80. No carry crosses bytes, since each sum is 0x7F+1 or 0xFF+0.
                    array[idx] = 0xFEFEFEFEFEFEFEFEUL.toLong() and (cb.inv() + (cb ushr 7))
                }

                val lastIndex = array.lastIndex
                // Puts 0xFF back in the top byte of the second-to-last word, then copies word 0
                // into the last word.
                array[lastIndex - 1] = (array[lastIndex - 1] and 0x00FFFFFFFFFFFFFFL) or 0xFF00000000000000UL.toLong()
                array[lastIndex] = array[0]

                var i = 0
                // Bytes still at 0xFE hold entries not yet placed; empty slots and placed entries
                // are skipped.
                while (i != capacity) {
                    val groupIndex = i shr 3
                    val cb = array[groupIndex]
                    val shift = (i and 0x7) shl 3
                    val current = (cb shr shift) and 0xFF
                    if (current == 0x80L) {
                        i++
                        continue
                    }
                    if (current != 0xFEL) {
                        i++
                        continue
                    }

                    val rehash = entries[i].hashCode() * -862048943
                    val targetHash = rehash xor (rehash shl 16)
                    val h = targetHash ushr 7
                    val target = findEmptySlot(h)

                    // Measures the target and the current slot as distances from the entry's start
                    // position, in order to compare their probe groups.
                    val probeIndex = h and capacity
                    val newProbeIndex = (target - probeIndex) and capacity
                    val probeIndexOrig = (i - probeIndex) and capacity
                    // Example with mask 15 and start 3: slot 5 and target 9 give distances 2 and
                    // 6, both in group 0.
                    if (newProbeIndex / 8 == probeIndexOrig / 8) {
                        // The entry stays in its probe group, only its control byte is rewritten
                        array[groupIndex] = ((targetHash and 0x7F).toLong() shl shift) or
                            (array[groupIndex] and (0xFFL shl shift).inv())
                        // Copies word 0's low seven bytes into the last word with a top byte of
                        // 0x80, so the last word follows any edit to group 0.
                        array[array.size - 1] = (array[0] and 0x00FFFFFFFFFFFFFFL) or Long.MIN_VALUE
                        i++
                        continue
                    }

                    val targetGroupIndex = target shr 3
                    val entryB = array[targetGroupIndex]
                    val targetShift = (target and 0x7) shl 3
                    // The target is empty, so the entry moves there and its old slot becomes
                    // empty.
                    if (((entryB shr targetShift) and 0xFF) == 0x80L) {
                        array[targetGroupIndex] = ((0xFFL shl targetShift).inv() and entryB) or
                            ((targetHash and 0x7F).toLong() shl targetShift)
                        array[groupIndex] = (array[groupIndex] and (0xFFL shl shift).inv()) or (0x80L shl shift)
                        entries[target] = entries[i]
                        entries[i] = 0L
                        values[target] = values[i]
                        values[i] = 0
                    } else {
                        // The target is 0xFE and holds another unplaced entry, so the two are
                        // swapped. After i-- and i++, slot i is handled again with the swapped-in
                        // entry.
                        array[targetGroupIndex] = ((targetHash and 0x7F).toLong() shl targetShift) or
                            ((0xFFL shl targetShift).inv() and entryB)
                        val tk = entries[target]
                        entries[target] = entries[i]
                        entries[i] = tk
                        val tv = values[target]
                        values[target] = values[i]
                        values[i] = tv
                        i-- // repeat probe for swapped value
                    }
                    array[array.size - 1] = (array[0] and 0x00FFFFFFFFFFFFFFL) or Long.MIN_VALUE
                    i++
                }

                // No deleted slots remain, so growth is recomputed from the loaded capacity.
                growthLeft = StateFactory3.loadedCapacity(this.capacity) - this.size
            } else {
                // grow table
                val newCapacity = StateFactory3.nextCapacity(capacity)
                val oldMetadata = metadata
                val oldEntries = keys
                val oldValues = values
                val oldCapacity = capacity
                // allocate replaces metadata, keys and values, and sets growthLeft from the
                // unchanged size. The copy loop therefore leaves growthLeft alone.
                allocate(newCapacity)

                val newMetadata = metadata
                val newEntries = keys
                val newValues = values
                val newMask = capacity

                for (i in 0 until oldCapacity) {
                    val cb = (oldMetadata[i shr 3] shr ((i and 0x7) shl 3)) and 0xFF
                    // Only full slots, whose byte is below 0x80, are copied.
                    if (cb < 0x80L) {
                        val rhk = oldEntries[i]
                        val rhh = rhk.hashCode() * -862048943
                        val rehash = rhh xor (rhh shl 16)
                        // findEmptySlot reads this.metadata, which now refers to the new array.
                        val newIndex = findEmptySlot(rehash ushr 7)
                        val loc = newIndex shr 3
                        val shift = (newIndex and 0x7) shl 3
                        val written = (newMetadata[loc] and (0xFFL shl shift).inv()) or
                            ((rehash and 0x7F).toLong() shl shift)
                        newMetadata[loc] = written
                        // Also stores the word at its mirror position. With mask 15, slot 3 writes
                        // word 2, while slot 10 rewrites its own word 1.
                        newMetadata[(((newIndex - 7) and newMask) + (newMask and 0x7)) shr 3] = written

                        newEntries[newIndex] = rhk
                        newValues[newIndex] = oldValues[i]
                    }
                }
            }
            index = findEmptySlot(h1)
        }
        size += 1
        val slotGroup = metadata[index shr 3]
        val slotShift = (index and 0x7) shl 3
        // Only claiming an empty slot uses up growth; reusing a 0xFE slot does not.
        growthLeft -= if (((slotGroup shr slotShift) and 0xFF) == 0x80L) 1 else 0
        val cap = capacity
        val written = (slotGroup and (0xFFL shl slotShift).inv()) or (h2.toLong() shl slotShift)
        metadata[index shr 3] = written
        // Mirrors the word as in the grow path, so with mask 15 the bytes of slots 0 to 6 also
        // land in the last word.
        metadata[(((index - 7) and cap) + (cap and 0x7)) shr 3] = written

        index = index.inv()
        if (index < 0) {
            index = index xor -0x1
        }

        keys[index] = k
        values[index] = v
    }
}
