/*
 * Open-addressing hash map that keeps one control byte per slot in packed Long words, beside
 * parallel key and value arrays. Each key's hash splits into a 7-bit tag, stored in the control
 * byte, and a probe seed. Lookups scan eight control bytes at a time and compare keys only where
 * the tag matches. find both looks up and reserves slots, and set writes through it. remove marks
 * slots 254 via removeValueAt. When a table with no growth left needs a slot, find either rehashes
 * in place or calls allocate with a larger capacity.
 */
package obfuscated

public class ScatterHashMap<K, V>(requestedCapacity: Int = 6) : ScatterMapStorage<K, V>(0) {

    /**
     * Counts the slots marked 128 that may still be claimed before find must rehash or grow.
     * Claiming a slot marked 254 does not use this up.
     */
    public var growthLeft: Int = 0

    init {
        if (requestedCapacity < 0) {
            RuntimeHelpers.throwIllegalArgumentException("Capacity must be a positive value.")
        }
        // A value that unloadedCapacity maps to 0 or below leaves capacity 0, with
        // StateFactory3.emptyGroup as the control words.
        allocate(StateFactory3.unloadedCapacity(requestedCapacity))
    }

    operator fun set(key: K, value: V) {
        // find returns either the slot that already holds the key, or a newly claimed slot
        // inverted to a negative number. Inverting again, e.g. -6 to 5, gives the slot in both
        // cases.
        var index = find(key)
        if (index < 0) {
            index = index xor -1
        }
        // A claimed slot already carries its tag byte, so only the key and value remain to be
        // written.
        keys[index] = key
        values[index] = value
    }

    fun remove(key: K): V? {
        var offset = 0
        // Must hash exactly as find and the rehash loops do, or keys would be searched in the
        // wrong groups. The low 7 bits give the tag and the bits above give the probe seed.
        val hash1 = key.hashCode() * -862048943
        val hash2 = hash1 xor (hash1 shl 16)
        val scanMask = hash2 and 0x7F
        val mask = capacity
        var step = hash2 ushr 7
        while (true) {
            // capacity serves as the index mask, so every probe position stays within 0..capacity.
            val index = step and mask
            val cBytes = controlBytes
            val block1 = index shr 3
            val block2 = block1 + 1
            val shift = (index and 7) shl 3

            // Gathers the eight control bytes from index on, which may straddle two words. When
            // shift is 0 the shift by 64 acts as a shift by 0, so the mask (-shift) shr 63 drops
            // the second word; it is all ones for any other shift. The bytes cloned after the
            // sentinel let groups near the end read past the last slot.
            val c1 = cBytes[block1] ushr shift
            val c2 = cBytes[block2] shl (64 - shift)
            val ctrl = (c2 and ((-shift.toLong()) shr 63)) or c1

            val match = (scanMask * 72340172838076673L) xor ctrl
            // Sets the high bit of each byte whose control byte equals the tag. These bytes are
            // only candidates, so the key comparison below confirms each one.
            var bitMask = match.inv() and (match - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (bitMask != 0L) {
                // Trailing zeros shr 3 give the byte position within the group: index 12 with a
                // match in byte 3 gives slot 15 after masking. Clearing the lowest set bit then
                // moves to the next candidate.
                val bitIndex = ((bitMask.countTrailingZeroBits() shr 3) + index) and mask
                if (keys[bitIndex] == key) {
                    return removeValueAt(bitIndex)
                }
                bitMask = bitMask and (bitMask - 1L)
            }
            // An empty slot in this group ends the probe: the key is absent.
            if ((ctrl and (ctrl.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return null
            }
            // Each step adds one more group than the last: from index 3 with capacity 63 the probe
            // visits 3, 11, 27, 51.
            offset += 8
            step = index + offset
        }
    }

    /**
     * Callers pass a slot holding a live entry. size drops and the slot is marked 254 rather than
     * freed, so probes for other keys still run past it.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeValueAt(index: Int): V? {
        size--
        val cBytes = controlBytes
        val mask = capacity
        val block = index shr 3
        val shift = (index and 7) shl 3
        val deleted = (cBytes[block] and (0xFFL shl shift).inv()) or (0xFEL shl shift)
        cBytes[block] = deleted
        // Keeps the clone bytes in step. With capacity 15 and index 2, ((2 - 7) and 15) + 7 = 18
        // lands in word 2, past the sentinel. With index 9 the result is 2 + 7 = 9, so the slot's
        // own word is simply rewritten.
        cBytes[(((index - 7) and mask) + (mask and 7)) shr 3] = deleted
        keys[index] = null
        val valueArray = values
        val value = valueArray[index]
        valueArray[index] = null
        return value as V?
    }

    fun allocate(requestedCapacity: Int) {
        // Positive requests go through normalizeCapacity and never drop below 7; zero or less
        // gives an empty table.
        capacity = if (requestedCapacity <= 0) { 0 } else { maxOf(7, StateFactory3.normalizeCapacity(requestedCapacity)) }
        controlBytes =
            if (capacity == 0) {
                StateFactory3.emptyGroup
            } else {
                // Capacity 15 gives (30 and -8) shr 3 = 3 words: 16 bytes for the slots and the
                // sentinel, and 8 more for the clone bytes read by groups near the end.
                LongArray((capacity + 15 and 7.inv()) shr 3).also {
                    NumberUtils.fillLongs(it, -9187201950435737472L)
                    val block = capacity shr 3
                    // Byte capacity becomes 255, the sentinel, which neither findFirstEmpty nor
                    // find's empty test accepts.
                    val shift = 0xFFL shl ((capacity and 7) shl 3)
                    it[block] = (it[block] and shift.inv()) or shift
                }
            }
        // size is not reset here, so when growing, growthLeft already allows for the entries that
        // are about to be reinserted.
        growthLeft = StateFactory3.loadedCapacity(capacity) - size
        keys = if (capacity == 0) { EmptyArrays.objects } else { arrayOfNulls<Any>(capacity) }
        values = if (capacity != 0) { arrayOfNulls<Any>(capacity) } else { EmptyArrays.objects }
    }

    fun find(key: K): Int {
        val hashCode = key.hashCode() * -862048943
        val h1 = hashCode xor (hashCode shl 16)
        val bit = h1 ushr 7
        val h2 = h1 and 0x7F
        val mask = capacity
        var index = bit and mask
        var i = 0
        while (true) {
            val cBytes = controlBytes
            val block1 = index shr 3
            val block2 = block1 + 1
            val shift = (index and 7) shl 3

            val v1 = cBytes[block1] ushr shift
            val v2 = cBytes[block2] shl (64 - shift)
            val v3 = (-shift.toLong()) shr 63
            val v = (v3 and v2) or v1

            val tag = h2.toLong()
            val u1 = v xor (tag * 72340172838076673L)
            var flag = u1.inv() and (u1 - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (flag != 0L) {
                val k = (index + (flag.countTrailingZeroBits() shr 3)) and mask
                // A key that is present returns its slot, which is never negative.
                if (keys[k] == key) { return k }
                flag = flag and (flag - 1L)
            }
            // The key is absent: claim a free slot, making room first if none is left.
            if ((v and (v.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                // This may be a slot marked 254 that lies earlier in the probe sequence than the
                // empty byte that ended the search.
                var slot = findFirstEmpty(bit)
                // Room is needed only when no growth is left and the chosen slot is not 254, since
                // reusing a deleted slot adds no newly occupied byte.
                if (growthLeft == 0 && ((controlBytes[slot shr 3] shr ((slot and 7) shl 3)) and 0xFFL) != 254L) {
                    val currentCapacity = capacity
                    // Rehashes in place when capacity exceeds 8 and size is at most 25/32 of
                    // capacity, computed in ULong so the products cannot overflow. Capacity 15
                    // with size 11 gives 352 <= 375 and rehashes; size 12 gives 384 and grows.
                    // Capacity 7 always grows.
                    if (currentCapacity > 8 && size.toULong() * 32uL <= currentCapacity.toULong() * 25uL) {
                        // Few live entries: rehash in place, reclaiming deleted slots.
                        val metadata = controlBytes
                        val cap = capacity
                        val keyArray = keys
                        val valueArray = values
                        val groupCount = (cap + 7) shr 3
                        for (group in 0 until groupCount) {
                            val full = metadata[group] and -0x7f7f7f7f7f7f7f80L
                            // Turns each live byte into 254 and every other byte, deleted slots
                            // and the sentinel included, into 128. From here on, 254 means an
                            // entry that still has to be placed.
                            metadata[group] = -0x0101010101010102L and (full.inv() + (full ushr 7))
                        }
                        val lastIndex = NumberUtils.lastIndex(metadata)
                        val beforeLast = lastIndex - 1
                        // Puts 255 back in the top byte of the word before last, where capacity 15
                        // keeps its sentinel. It then copies word 0 into the clone word.
                        metadata[beforeLast] = (metadata[beforeLast] and 0xFFFFFFFFFFFFFFL) or -0x100000000000000L
                        metadata[lastIndex] = metadata[0]
                        var slotIndex = 0
                        while (slotIndex != cap) {
                            val block = slotIndex shr 3
                            val word = metadata[block]
                            val slotShift = (slotIndex and 7) shl 3
                            val control = (word shr slotShift) and 0xFFL
                            // Only slots still marked 254 are handled; the other slots are free or
                            // already placed.
                            if (control == 128L || control != 254L) {
                                slotIndex++
                                continue
                            }
                            val movedKey = keyArray[slotIndex]
                            val movedHash = movedKey.hashCode() * -862048943
                            val movedHashValue = movedHash xor (movedHash shl 16)
                            val movedH1 = movedHashValue ushr 7
                            // The target may be this very slot, since findFirstEmpty accepts 254.
                            val target = findFirstEmpty(movedH1)
                            val probeStart = movedH1 and cap
                            // If the target and the slot fall in the same probe group counted from
                            // the key's start, the entry stays and its byte gets the tag back. For
                            // example, with capacity 15, start 3, target 5 and slot 9 are both in
                            // group 0.
                            if (((target - probeStart) and cap) / 8 == ((slotIndex - probeStart) and cap) / 8) {
                                metadata[block] = (metadata[block] and (255L shl slotShift).inv()) or ((movedHashValue and 0x7F).toLong() shl slotShift)
                                metadata[metadata.size - 1] = metadata[0]
                            } else {
                                val targetBlock = target shr 3
                                val targetWord = metadata[targetBlock]
                                val targetShift = (target and 7) shl 3
                                // A free target takes the entry, and the old slot becomes 128.
                                if (((targetWord shr targetShift) and 0xFFL) == 128L) {
                                    metadata[targetBlock] = (targetWord and (255L shl targetShift).inv()) or ((movedHashValue and 0x7F).toLong() shl targetShift)
                                    metadata[block] = (metadata[block] and (255L shl slotShift).inv()) or (128L shl slotShift)
                                    keyArray[target] = keyArray[slotIndex]
                                    keyArray[slotIndex] = null
                                    valueArray[target] = valueArray[slotIndex]
                                    valueArray[slotIndex] = null
                                } else {
                                    metadata[targetBlock] = ((movedHashValue and 0x7F).toLong() shl targetShift) or (targetWord and (255L shl targetShift).inv())
                                    val swappedKey = keyArray[target]
                                    keyArray[target] = keyArray[slotIndex]
                                    keyArray[slotIndex] = swappedKey
                                    val swappedValue = valueArray[target]
                                    valueArray[target] = valueArray[slotIndex]
                                    valueArray[slotIndex] = swappedValue
                                    // Here the target held another unplaced entry, so the two
                                    // swap. slotIndex steps back so that the entry now in this
                                    // slot is placed next.
                                    slotIndex--
                                }
                                metadata[metadata.size - 1] = metadata[0]
                            }
                            slotIndex++
                        }
                        // Every former deleted slot is free again, so growthLeft is recomputed
                        // from size.
                        growthLeft = StateFactory3.loadedCapacity(capacity) - size
                    } else {
                        // Grow the table and reinsert every live entry.
                        val newCapacity = StateFactory3.nextCapacity(capacity)
                        val oldMetadata = controlBytes
                        val oldKeys = keys
                        val oldValues = values
                        val oldCapacity = capacity
                        // allocate swaps in new arrays and sets growthLeft from the unchanged
                        // size, so the reinsertion below needs no adjustment.
                        allocate(newCapacity)
                        val newMetadata = controlBytes
                        val newKeys = keys
                        val newValues = values
                        val newCap = capacity
                        for (oldIndex in 0 until oldCapacity) {
                            // Bytes below 128 hold the tags of live entries; 128, 254 and 255 are
                            // skipped.
                            if (((oldMetadata[oldIndex shr 3] shr ((oldIndex and 7) shl 3)) and 0xFFL) < 128L) {
                                val oldKey = oldKeys[oldIndex]
                                val oldHash = oldKey.hashCode() * -862048943
                                val hashValue = oldHash xor (oldHash shl 16)
                                // No key comparison is needed here, because the old table holds no
                                // duplicate keys.
                                val target = findFirstEmpty(hashValue ushr 7)
                                val block = target shr 3
                                val targetShift = (target and 7) shl 3
                                val updated = (newMetadata[block] and (255L shl targetShift).inv()) or ((hashValue and 0x7F).toLong() shl targetShift)
                                newMetadata[block] = updated
                                newMetadata[(((target - 7) and newCap) + (newCap and 7)) shr 3] = updated
                                newKeys[target] = oldKey
                                newValues[target] = oldValues[oldIndex]
                            }
                        }
                    }
                    // The table has changed, so the slot is searched for again.
                    slot = findFirstEmpty(bit)
                }
                size++
                val remaining = growthLeft
                val metadata = controlBytes
                val block = slot shr 3
                val word = metadata[block]
                val slotShift = (slot and 7) shl 3
                // growthLeft falls only when the claimed byte was 128; taking a slot marked 254
                // leaves it unchanged.
                growthLeft = remaining - (if (((word shr slotShift) and 0xFFL) != 128L) 0 else 1)
                val cap = capacity
                val updated = (word and (255L shl slotShift).inv()) or (tag shl slotShift)
                metadata[block] = updated
                metadata[(((slot - 7) and cap) + (cap and 7)) shr 3] = updated
                // Returns the slot inverted, e.g. slot 5 as -6, so callers can tell a new slot
                // from an existing key.
                return slot.inv()
            }
            i += 8
            index = (index + i) and mask
        }

    }

    fun findFirstEmpty(hashCode: Int): Int {
        val mask = capacity
        var index = hashCode and mask

        var i = 0
        while (true) {
            val cb = controlBytes
            val shr = index shr 3
            val shift = (index and 7) shl 3
            val u1 = ((cb[shr + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or (cb[shr] ushr shift)
            // A byte counts when its high bit is set and its lowest bit is clear, so 128 and 254
            // qualify while the sentinel 255 and live tags do not. This returns from the first
            // group holding such a byte, without any key check.
            val bits = u1 and (u1.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (bits != 0L) { return (index + (bits.countTrailingZeroBits() shr 3)) and mask }
            i += 8
            index = (index + i) and mask
        }

    }

    fun clear() {
        size = 0
        val cBytes = controlBytes
        // StateFactory3.emptyGroup is never written to. Any other table is refilled with the same
        // pattern allocate uses and gets its sentinel back, which also resets the clone bytes.
        if (cBytes !== StateFactory3.emptyGroup) {
            NumberUtils.fillLongs(cBytes, -9187201950435737472L)
            val metadata = controlBytes
            val cap = capacity
            val block = cap shr 3
            val sentinel = 255L shl ((cap and 7) shl 3)
            metadata[block] = (metadata[block] and sentinel.inv()) or sentinel
        }
        NumberUtils.fillObjects(values, null, 0, capacity)
        NumberUtils.fillObjects(keys, null, 0, capacity)
        // With size now 0, growthLeft returns to the full loaded capacity.
        growthLeft = StateFactory3.loadedCapacity(capacity) - size
    }

}
