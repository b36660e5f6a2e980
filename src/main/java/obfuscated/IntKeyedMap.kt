/*
 * Open-addressing map from Int keys to values that keeps one control byte per slot in a LongArray,
 * so eight slots are tested per long. findKeyIndex and removeValue probe group by group,
 * findEmptySlot picks insertion slots, allocateStorage builds the arrays and clear resets them. A
 * slot's byte is 128 when empty, 254 after removal, or below 128 when full, where it holds seven
 * hash bits; byte index mask holds 255. Inserts go through putAt, which reserves a slot with
 * findKeyIndex and then writes the key and value. findKeyIndex compacts or grows the table once
 * growthLeft is used up.
 */
package obfuscated

@Marker
class IntKeyedMap<V> : ScatterMapBase<V> {
    /**
     * Number of 128 slots that may still be filled before findKeyIndex must compact or grow. It is
     * set to StateFactory3.loadedCapacity(mask) minus size and is lowered only when an insert
     * takes a 128 slot.
     */
    var growthLeft = 0

    @JvmOverloads
    constructor(initialCapacity: Int = 6) : super(0) {
        if (initialCapacity < 0) {
            Preconditions.throwIllegalArgument("Capacity must be a positive value.")
        }
        allocateStorage(StateFactory3.unloadedCapacity(initialCapacity))
    }

    fun clear() {
        this.size = 0
        val metadata: LongArray = this.metadata
        // The shared StateFactory3.emptyMetadata array is left alone. Any other table is refilled
        // with allocateStorage's starting pattern, and byte mask is then set back to 255 because
        // the fill overwrote it (mask 15 gives word 1, shift 56).
        if (metadata !== StateFactory3.emptyMetadata) {
            ArrayHelpers.fill(metadata, -9187201950435737472L)
            val currentMetadata: LongArray = this.metadata
            val capacity = this.mask
            val wordIndex: Int = capacity shr 3
            val word: Long = currentMetadata[wordIndex]
            val sentinel: Long = 255L shl ((capacity and 7) shl 3)
            currentMetadata[wordIndex] = (word and sentinel.inv()) or sentinel
        }
        ArrayHelpers.fillRange(this.values, null, 0, this.mask)
        // With size now 0, the whole load budget is available again.
        growthLeft = StateFactory3.loadedCapacity(this.mask) - size
    }

    /**
     * Returns the slot that holds key, or reserves a new one. On a miss it increments size and
     * writes the hash byte but sets neither keys nor values, so the caller must store the key at
     * the returned index, as putAt does.
     */
    fun findKeyIndex(key: Int): Int {
        // The hash is the key's hashCode times a constant, XOR-ed with itself shifted left by 16.
        // hash1, the upper bits, picks where probing starts; hash2, the low seven bits, is the
        // byte stored in full slots.
        val scrambled = key.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val hash1 = hash ushr 7
        val hash2 = hash and 0x7f
        val capacity = this.mask
        var probeOffset = hash1 and capacity
        var probeIndex = 0
        while (true) {
            val metadata: LongArray = this.metadata
            val wordIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val low = metadata[wordIndex] ushr shift
            // Reads the eight control bytes that start at probeOffset, which may span two longs.
            // low supplies the bytes from this word and the next word, shifted left, fills the
            // rest. When shift is 0, a JVM shift by 64 would be a no-op, so the mask from -shift
            // shr 63 is zero and drops that term; with probeOffset 13, shift is 40 and the mask is
            // all ones.
            val group = ((-shift.toLong() shr 63) and (metadata[wordIndex + 1] shl (64 - shift))) or low
            val hashByte = hash2.toLong()
            val matches = group xor (hashByte * 72340172838076673L)
            // Sets the high bit of each byte that may equal hash2. A true match is never missed,
            // but hits are only candidates and are confirmed by the key comparison below.
            var candidates = matches.inv() and (matches - 72340172838076673L) and -9187201950435737472L
            while (candidates != 0L) {
                // numberOfTrailingZeros shr 3 turns the lowest set bit into a byte position from 0
                // to 7, which is added to probeOffset and wrapped; a bit at 23 gives probeOffset +
                // 2.
                val index = (probeOffset + (java.lang.Long.numberOfTrailingZeros(candidates) shr 3)) and capacity
                if (this.keys[index] == key) {
                    return index
                }
                // Clears the lowest candidate bit so the next match in the same group is tried.
                candidates = candidates and (candidates - 1L)
            }
            // True only when the group holds a 128 byte, since 128 has bit 7 set and bit 1 clear,
            // 254 and 255 both have bit 1 set, and full bytes have bit 7 clear. An empty slot ends
            // the probe chain, so the key is absent and gets inserted.
            if (((group.inv() shl 6) and group and -9187201950435737472L) != 0L) {
                // findEmptySlot may return a 254 slot, which can be reused without spending
                // growthLeft. Only a 128 slot with growthLeft at 0 forces the table to be rebuilt
                // first.
                var index = findEmptySlot(hash1)
                if (growthLeft == 0 &&
                    ((this.metadata[index shr 3] shr ((index and 7) shl 3)) and 0xffL) != 254L
                ) {
                    val currentCapacity = this.mask
                    // Compaction is chosen when mask is above 8 and size is at most 25/32 of mask.
                    // For mask 15, size 11 passes (352 ≤ 375) and size 12 grows the table instead
                    // (384 > 375).
                    if (currentCapacity > 8 &&
                        size.toULong() * 32UL <= currentCapacity.toULong() * 25UL
                    ) {
                        // Reclaim deleted slots in place instead of growing.
                        val tableMetadata = this.metadata
                        val tableCapacity = this.mask
                        val keys = this.keys
                        val values = this.values
                        val groupCount = (tableCapacity + 7) shr 3
                        for (groupIndex in 0 until groupCount) {
                            // One pass per long turns each full byte (bit 7 clear) into 254 and
                            // each byte with bit 7 set into 128. Removed slots become empty, and
                            // 254 now marks entries that still have to be placed.
                            val fullBits = tableMetadata[groupIndex] and -9187201950435737472L
                            tableMetadata[groupIndex] = -72340172838076674L and (fullBits.inv() + (fullBits ushr 7))
                        }
                        val lastIndex = ArrayHelpers.lastIndex(tableMetadata)
                        val beforeLast = lastIndex - 1
                        // The pass above also turned the 255 byte into 128, so the top byte of the
                        // second-to-last word is set back to 255 and the last word is refreshed
                        // from word 0.
                        tableMetadata[beforeLast] = (tableMetadata[beforeLast] and 0xffffffffffffffL) or -72057594037927936L
                        tableMetadata[lastIndex] = tableMetadata[0]
                        var slot = 0
                        while (slot != tableCapacity) {
                            val slotWord = slot shr 3
                            val slotShift = (slot and 7) shl 3
                            val control = (tableMetadata[slotWord] shr slotShift) and 0xffL
                            // Only slots marked 254 by the pass above still need placing; 128
                            // bytes and entries already placed are skipped.
                            if (control == 128L || control != 254L) {
                                slot++
                                continue
                            }
                            val scrambledKey = keys[slot].hashCode() * -862048943
                            val keyHash = scrambledKey xor (scrambledKey shl 16)
                            val keyHash1 = keyHash ushr 7
                            val target = findEmptySlot(keyHash1)
                            val probeStart = keyHash1 and tableCapacity
                            // If the first free slot for this key lies in the same group of eight
                            // along its probe sequence as the current slot, the entry stays put
                            // and only gets its hash byte back. With mask 15, probe start 4, slot
                            // 9 and target 6 both give a quotient of 0.
                            if (((target - probeStart) and tableCapacity) / 8 == ((slot - probeStart) and tableCapacity) / 8) {
                                tableMetadata[slotWord] = ((keyHash and 0x7f).toLong() shl slotShift) or
                                        (tableMetadata[slotWord] and (255L shl slotShift).inv())
                                // Refreshes the last word from word 0 after each change to the
                                // metadata.
                                tableMetadata[tableMetadata.size - 1] = (tableMetadata[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                slot++
                                continue
                            }
                            val targetWord = target shr 3
                            val targetValue = tableMetadata[targetWord]
                            val targetShift = (target and 7) shl 3
                            // A 128 target receives the entry, and the old slot becomes 128.
                            if (((targetValue shr targetShift) and 0xffL) == 128L) {
                                tableMetadata[targetWord] = ((255L shl targetShift).inv() and targetValue) or
                                        ((keyHash and 0x7f).toLong() shl targetShift)
                                tableMetadata[slotWord] = (tableMetadata[slotWord] and (255L shl slotShift).inv()) or
                                        (128L shl slotShift)
                                keys[target] = keys[slot]
                                keys[slot] = 0
                                values[target] = values[slot]
                                values[slot] = null
                            } else {
                                // The target holds another 254 entry still waiting to be placed,
                                // so the two are swapped and slot is stepped back; the entry now
                                // at slot is then examined again.
                                tableMetadata[targetWord] = ((keyHash and 0x7f).toLong() shl targetShift) or
                                        ((255L shl targetShift).inv() and targetValue)
                                val swapKey = keys[target]
                                keys[target] = keys[slot]
                                keys[slot] = swapKey
                                val swapValue = values[target]
                                values[target] = values[slot]
                                values[slot] = swapValue
                                slot--
                            }
                            tableMetadata[tableMetadata.size - 1] = (tableMetadata[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                            slot++
                        }
                        // The reclaimed slots count as empty again, so the budget is recomputed
                        // from size.
                        growthLeft = StateFactory3.loadedCapacity(this.mask) - this.size
                    } else {
                        // Grow the table and re-insert every full slot.
                        val newCapacity = StateFactory3.nextCapacity(this.mask)
                        val oldMetadata = this.metadata
                        val oldKeys = this.keys
                        val oldValues = this.values
                        val oldCapacity = this.mask
                        // allocateStorage replaces metadata, keys and values, which is why the old
                        // arrays are captured first. The growthLeft it computes already subtracts
                        // the entries being carried over.
                        allocateStorage(newCapacity)
                        val newMetadata = this.metadata
                        val newKeys = this.keys
                        val newValues = this.values
                        val newMask = this.mask
                        for (oldIndex in 0 until oldCapacity) {
                            // Only bytes below 128 are moved. The fresh table has no 254 bytes, so
                            // findEmptySlot returns a 128 slot for each one.
                            if (((oldMetadata[oldIndex shr 3] shr ((oldIndex and 7) shl 3)) and 0xffL) < 128L) {
                                val oldKey = oldKeys[oldIndex]
                                val scrambledKey = oldKey.hashCode() * -862048943
                                val keyHash = scrambledKey xor (scrambledKey shl 16)
                                val target = findEmptySlot(keyHash ushr 7)
                                val targetWord = target shr 3
                                val targetShift = (target and 7) shl 3
                                val updated = (newMetadata[targetWord] and (255L shl targetShift).inv()) or
                                        ((keyHash and 0x7f).toLong() shl targetShift)
                                newMetadata[targetWord] = updated
                                // Writes the same long to the mirror word. For mask 15, slots 0 to
                                // 6 map to word 2, the copy past the end that group reads near the
                                // last slots see; other slots map back to their own word.
                                newMetadata[(((target - 7) and newMask) + (newMask and 7)) shr 3] = updated
                                newKeys[target] = oldKey
                                newValues[target] = oldValues[oldIndex]
                            }
                        }
                    }
                    // The slot found before the rebuild is stale, so a free slot is looked up
                    // again in the new layout.
                    index = findEmptySlot(hash1)
                }
                this.size++
                val growth = growthLeft
                val currentMetadata = this.metadata
                val slotWord = index shr 3
                val word = currentMetadata[slotWord]
                val slotShift = (index and 7) shl 3
                // growthLeft drops by one only when the slot was 128; reusing a 254 slot leaves it
                // unchanged.
                growthLeft = growth - (if (((word shr slotShift) and 0xffL) != 128L) 0 else 1)
                val currentMask = this.mask
                // Stores hash2 as the slot's control byte, marking it full, and copies the word to
                // its mirror so that group reads near the end of the table agree.
                val updated = (word and (255L shl slotShift).inv()) or (hashByte shl slotShift)
                currentMetadata[slotWord] = updated
                currentMetadata[(((index - 7) and currentMask) + (currentMask and 7)) shr 3] = updated
                return index
            }
            // Moves to the next group: the offsets from the start grow by 8, then 16, then 24
            // (start + 8, + 24, + 48, ...), wrapped by mask.
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and capacity
        }
    }

    /**
     * Returns the first slot on hash1's probe sequence whose byte is 128 or 254. The loop has no
     * exit except finding such a slot.
     */
    fun findEmptySlot(hash1: Int): Int {
        val capacity = this.mask
        var probeOffset = hash1 and capacity
        var probeIndex = 0
        while (true) {
            val metadata = this.metadata
            val wordIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val low = metadata[wordIndex] ushr shift
            val group = ((metadata[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            // A set bit 7 with a clear bit 0 matches 128 and 254 but not 255 or full bytes; the
            // lowest such byte wins.
            val emptyBits = group and (group.inv() shl 7) and -9187201950435737472L
            if (emptyBits != 0L) {
                return (probeOffset + (java.lang.Long.numberOfTrailingZeros(emptyBits) shr 3)) and capacity
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and capacity
        }
    }

    /**
     * Sets mask to at least 7, or to 0 for a zero request, and allocates ((mask + 15) rounded down
     * to a multiple of 8) / 8 longs. mask 7 gives 2 longs and mask 15 gives 3, the extra one
     * holding the mirror copy; keys and values get mask entries each.
     */
    fun allocateStorage(capacity: Int) {
        this.mask = if (capacity > 0) kotlin.math.max(7, StateFactory3.normalizeCapacity(capacity)) else 0
        val newCapacity = this.mask
        this.metadata =
            if (newCapacity == 0) StateFactory3.emptyMetadata else LongArray(((newCapacity + 15) and 7.inv()) shr 3) { -9187201950435737472L }
        val sentinelWord = this.mask shr 3
        val metadata = this.metadata
        val word = metadata[sentinelWord]
        // Marks byte mask with 255 so that findEmptySlot never returns it and the empty test in
        // the probes never matches it.
        val sentinel = 255L shl ((this.mask and 7) shl 3)
        metadata[sentinelWord] = (word and sentinel.inv()) or sentinel
        // Subtracts size because the grow path calls this with entries still counted, and
        // re-inserting them does not lower growthLeft.
        this.growthLeft = StateFactory3.loadedCapacity(this.mask) - this.size
        this.keys = IntArray(this.mask)
        this.values = arrayOfNulls<Any>(this.mask)
    }

    /**
     * Uses the same probe as findKeyIndex. On a hit it decrements size, marks the slot 254 rather
     * than 128 so probes for other keys continue past it, and nulls and returns the value, leaving
     * the key in keys. null is returned when a 128 byte ends the probe, and also when the stored
     * value itself is null.
     */
    fun removeValue(key: Int): Any? {
        val scrambled = key.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val hash2 = hash and 0x7f
        val capacity = this.mask
        var probeOffset = (hash ushr 7) and capacity
        var probeIndex = 0
        while (true) {
            val metadata = this.metadata
            val wordIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val low = metadata[wordIndex] ushr shift
            val group = ((metadata[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            val matches = (hash2 * 72340172838076673L) xor group
            var candidates = matches.inv() and (matches - 72340172838076673L) and -9187201950435737472L
            while (candidates != 0L) {
                val index = ((java.lang.Long.numberOfTrailingZeros(candidates) shr 3) + probeOffset) and capacity
                if (this.keys[index] == key) {
                    this.size--
                    val currentMetadata = this.metadata
                    val currentMask = this.mask
                    val slotWord = index shr 3
                    val slotShift = (index and 7) shl 3
                    val updated = (currentMetadata[slotWord] and (255L shl slotShift).inv()) or (254L shl slotShift)
                    currentMetadata[slotWord] = updated
                    currentMetadata[(((index - 7) and currentMask) + (currentMask and 7)) shr 3] = updated
                    val values = this.values
                    val value = values[index]
                    values[index] = null
                    return value
                }
                candidates = candidates and (candidates - 1L)
            }
            // As in findKeyIndex, a 128 byte means the key was never placed further along.
            if ((group and (group.inv() shl 6) and -9187201950435737472L) != 0L) {
                return null
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and capacity
        }
    }

    /**
     * Finds or reserves the slot for key and writes both arrays; if the key is already present,
     * its value is replaced.
     */
    fun putAt(key: Int, value: Any?) {
        val index = findKeyIndex(key)
        this.keys[index] = key
        this.values[index] = value
    }
}
