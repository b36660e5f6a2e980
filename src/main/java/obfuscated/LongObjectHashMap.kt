/*
 * Maps Long keys to values in an open-addressing hash table whose per-slot control bytes are
 * packed eight to a Long and scanned in groups of eight. A control byte is 0x80 when the slot is
 * empty, 0xFE after remove, 0xFF as the sentinel at index capacity, or the low 7 hash bits of a
 * live entry. put and remove both walk the same probe sequence from a scrambled hash. Inserts
 * claim slots through findEmptySlot, and when growthLeft reaches zero, tryRehash either clears
 * deleted slots in place or moves every entry into a larger table built by allocate.
 */
package obfuscated

@GeneratedMarker
class LongObjectHashMap<V> @JvmOverloads constructor(capacity: Int = 6) : LongScatterMap<V>(0) {
    /**
     * Counts the empty slots that inserts may still claim before a rehash. It is declared above
     * init so that its initializer runs before allocate sets it, not after.
     */
    @JvmField
    var growthLeft = 0

    init {
        require(capacity >= 0) { "Capacity must be a positive value." }
        allocate(tableSizeFor(capacity))
    }

    fun clear() {
        size = 0
        if (controlBytes !== EmptyGroup) {
            // Marks every byte empty, clone bytes included, then rewrites the sentinel byte at
            // index capacity that fill overwrote.
            controlBytes.fill(0x8080808080808080UL.toLong())
            val sentinel = 0xFFL shl ((capacity and 7) shl 3)
            controlBytes[capacity shr 3] = controlBytes[capacity shr 3] and sentinel.inv() or sentinel
        }
        // Keys are left in place, but an empty byte never equals a 7-bit entry, so they are never
        // compared.
        values.fill(null, 0, capacity)
        growthLeft = growthLimit(capacity) - size
    }

    fun put(key: Long, value: V) {
        // When findIndex claims a new slot it has already counted it in size, so put only stores
        // the key and the value.
        val index = findIndex(key)
        keys[index] = key
        values[index] = value
    }

    // Probes groups of eight control bytes for the key; claims a free slot when it is absent.
    fun findIndex(key: Long): Int {
        // Scrambles the key's hash. The upper 25 bits (hash1) pick the starting slot, and the low
        // 7 bits become the control byte stored for the entry.
        val hashed = key.hashCode() * -862048943
        val hash = hashed xor (hashed shl 16)
        val hash1 = hash ushr 7
        val entry = (hash and 0x7F).toLong()
        // Using capacity as the mask needs capacity to be one less than a power of two; with 15, a
        // hash1 of 37 starts at 37 and 15 = 5.
        val mask = capacity
        var index = hash1 and mask
        var probeOffset = 0
        while (true) {
            val ctrl = controlBytes
            val slot = index shr 3
            val shift = (index and 7) shl 3
            // Reads the eight bytes that start at index from two words. For index 5, slot 0 and
            // shift 40 join ctrl[0] >>> 40 with ctrl[1] << 24. When shift is 0, Kotlin reduces the
            // shift of 64 to 0, so the sign mask drops the second word.
            val group = ((-shift.toLong() shr 63) and (ctrl[slot + 1] shl (64 - shift))) or (ctrl[slot] ushr shift)
            val matched = group xor (entry * 0x0101010101010101L)
            // Bytewise zero test: bytes that equal the entry become zero after the xor and get
            // their top bit set here. Rare false hits are removed by the key comparison below.
            var match = matched.inv() and (matched - 0x0101010101010101L) and 0x8080808080808080UL.toLong()
            while (match != 0L) {
                val i = (index + (match.countTrailingZeroBits() shr 3)) and mask
                if (keys[i] == key) {
                    return i
                }
                // Clears the lowest flagged byte so that the next candidate is tried.
                match = match and (match - 1L)
            }
            // Holds only for 0x80 bytes, which have the top bit set and bit 1 clear; this rules
            // out 0xFE and 0xFF. An empty byte on the probe path means the key is absent.
            if ((group.inv() shl 6) and group and 0x8080808080808080UL.toLong() != 0L) {
                var empty = findEmptySlot(hash1)
                // Rehashes only when no growth is left and the chosen slot is not a deleted one,
                // because reusing a deleted slot adds no occupied byte.
                if (growthLeft == 0 &&
                    (controlBytes[empty shr 3] shr ((empty and 7) shl 3)) and 0xFFL != 254L
                ) {
                    tryRehash()
                    // The rehash changed the table, so the slot is searched for again.
                    empty = findEmptySlot(hash1)
                }
                size++
                val ctrlNow = controlBytes
                val emptySlot = empty shr 3
                val current = ctrlNow[emptySlot]
                val emptyShift = (empty and 7) shl 3
                // Only a slot that was empty uses up growthLeft.
                growthLeft -= if ((current shr emptyShift) and 0xFFL != 128L) 0 else 1
                val cap = capacity
                val updated = current and (0xFFL shl emptyShift).inv() or (entry shl emptyShift)
                // The same word is written again at the clone position. With capacity 15, slot 2
                // maps to ((2 - 7) and 15) + 7 = 18, which is in word 2; any slot of 7 or more
                // maps to itself.
                ctrlNow[emptySlot] = updated
                // Mirrors the leading bytes behind the sentinel so group reads can wrap around.
                ctrlNow[(((empty - 7) and cap) + (cap and 7)) shr 3] = updated
                return empty
            }
            // The start of the next group moves on by 8, then 16, then 24 slots, always wrapped by
            // the mask.
            probeOffset += 8
            index = (index + probeOffset) and mask
        }
    }

    /**
     * Returns the first empty or deleted slot on hash1's probe path. It only ends once one is
     * found, so the table must never be completely full.
     */
    fun findEmptySlot(hash1: Int): Int {
        val mask = capacity
        var index = hash1 and mask
        var probeOffset = 0
        while (true) {
            val ctrl = controlBytes
            val slot = index shr 3
            val shift = (index and 7) shl 3
            val group = ((ctrl[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or (ctrl[slot] ushr shift)
            // Flags bytes with the top bit set and bit 0 clear, which are 0x80 and 0xFE but not
            // the 0xFF sentinel or live bytes.
            val emptyMask = group and (group.inv() shl 7) and 0x8080808080808080UL.toLong()
            if (emptyMask != 0L) {
                return (index + (emptyMask.countTrailingZeroBits() shr 3)) and mask
            }
            probeOffset += 8
            index = (index + probeOffset) and mask
        }
    }

    // Cleans deleted slots in place when the table is sparse enough, otherwise grows it.
    private fun tryRehash() {
        if (capacity > 8) {
            // Cleans in place only when size is at most 25/32 of capacity. For capacity 15 that
            // allows up to 11 (352 ≤ 375); 12 gives 384, and the table grows instead.
            if (size.toULong() * 32UL <= capacity.toULong() * 25UL) {
                val ctrl = controlBytes
                val cap = capacity
                val oldKeys = keys
                val oldValues = values
                val groupCount = (cap + 7) shr 3
                for (i in 0 until groupCount) {
                    // Turns live bytes into 0xFE and every other byte into 0x80. Where the top bit
                    // was set, ~c + (c >>> 7) gives 0x7F + 1 = 0x80; elsewhere 0xFF + 0, masked
                    // with 0xFE, gives 0xFE. From here on, 0xFE marks an entry that is not yet
                    // placed.
                    val c = ctrl[i] and 0x8080808080808080UL.toLong()
                    ctrl[i] = (c.inv() + (c ushr 7)) and 0xFEFEFEFEFEFEFEFEUL.toLong()
                }
                val lastIndex = ctrl.lastIndex
                // Puts 0xFF back at the top of the next-to-last word, because the conversion
                // emptied it, and refreshes the last word from word 0.
                ctrl[lastIndex - 1] = ctrl[lastIndex - 1] and 0x00FFFFFFFFFFFFFFL or 0xFF00000000000000UL.toLong()
                ctrl[lastIndex] = ctrl[0]

                var index = 0
                while (index != cap) {
                    val slot = index shr 3
                    val shift = (index and 7) shl 3
                    val c = (ctrl[slot] shr shift) and 0xFFL
                    // Only bytes marked 0xFE, which are entries not yet placed, are processed.
                    if (c == 128L || c != 254L) {
                        index++
                        continue
                    }

                    val hashed = oldKeys[index].hashCode() * -862048943
                    val hash = hashed xor (hashed shl 16)
                    val hash1 = hash ushr 7
                    val newIndex = findEmptySlot(hash1)
                    val probeStart = hash1 and cap
                    // If the free slot falls in the same group of eight as the current slot,
                    // counting from the probe start, the entry stays where it is and only gets its
                    // hash byte back.
                    if (((newIndex - probeStart) and cap) / 8 == ((index - probeStart) and cap) / 8) {
                        ctrl[slot] = ((hash and 0x7F).toLong() shl shift) or (ctrl[slot] and (0xFFL shl shift).inv())
                        // Copies word 0 into the last word again, with its top byte set to 0x80,
                        // so the clone bytes stay current.
                        ctrl[ctrl.size - 1] = ctrl[0] and 0x00FFFFFFFFFFFFFFL or Long.MIN_VALUE
                        index++
                        continue
                    }

                    val newSlot = newIndex shr 3
                    val newCtrl = ctrl[newSlot]
                    val newShift = (newIndex and 7) shl 3
                    // An empty target takes the entry and leaves the old slot empty. Otherwise the
                    // target holds another unplaced entry, so the two are swapped, and index--
                    // makes the next round place the entry just brought in.
                    if ((newCtrl shr newShift) and 0xFFL == 128L) {
                        ctrl[newSlot] = (0xFFL shl newShift).inv() and newCtrl or ((hash and 0x7F).toLong() shl newShift)
                        ctrl[slot] = ctrl[slot] and (0xFFL shl shift).inv() or (128L shl shift)
                        oldKeys[newIndex] = oldKeys[index]
                        oldKeys[index] = 0L
                        oldValues[newIndex] = oldValues[index]
                        oldValues[index] = null
                    } else {
                        ctrl[newSlot] = ((hash and 0x7F).toLong() shl newShift) or ((0xFFL shl newShift).inv() and newCtrl)
                        val tmpKey = oldKeys[newIndex]
                        oldKeys[newIndex] = oldKeys[index]
                        oldKeys[index] = tmpKey
                        val tmpVal = oldValues[newIndex]
                        oldValues[newIndex] = oldValues[index]
                        oldValues[index] = tmpVal
                        index--
                    }

                    ctrl[ctrl.size - 1] = ctrl[0] and 0x00FFFFFFFFFFFFFFL or Long.MIN_VALUE
                    index++
                }

                // No deleted markers are left, so growth is recomputed from size alone.
                growthLeft = growthLimit(capacity) - size

                return
            }
        }
        // The growing path: allocate replaces the arrays and sets growthLeft from the unchanged
        // size, then every live entry is reinserted.
        val newCapacity = nextCapacity(capacity)
        val oldCtrl = controlBytes
        val oldKeys = keys
        val oldValues = values
        val oldCapacity = capacity
        allocate(newCapacity)
        val newCtrl = controlBytes
        val newKeys = keys
        val newValues = values
        val cap = capacity

        for (i in 0 until oldCapacity) {
            // Bytes below 128 are live entries.
            if ((oldCtrl[i shr 3] shr ((i and 7) shl 3)) and 0xFFL < 128L) {
                val key = oldKeys[i]
                val hashed = key.hashCode() * -862048943
                val hash = hashed xor (hashed shl 16)
                val index = findEmptySlot(hash ushr 7)
                val slot = index shr 3
                val shift = (index and 7) shl 3
                val updated = newCtrl[slot] and (0xFFL shl shift).inv() or ((hash and 0x7F).toLong() shl shift)
                newCtrl[slot] = updated
                newCtrl[(((index - 7) and cap) + (cap and 7)) shr 3] = updated
                newKeys[index] = key
                newValues[index] = oldValues[i]
            }
        }
    }

    fun allocate(capacity1: Int) {
        // A nonzero request gets at least 7 slots; zero uses the shared EmptyGroup.
        val newCapacity = if (capacity1 > 0) maxOf(7, capacityForSize(capacity1)) else 0
        capacity = newCapacity
        val ctrl: LongArray
        if (newCapacity == 0) {
            ctrl = EmptyGroup
        } else {
            // Holds capacity slots, the sentinel and 7 clone bytes, rounded up to whole words:
            // capacity 7 needs 15 bytes, so 2 words, and capacity 15 needs 23 bytes, so 3 words.
            ctrl = LongArray(((newCapacity + 15) and 7.inv()) shr 3)
            ctrl.fill(0x8080808080808080UL.toLong())
        }
        controlBytes = ctrl

        // A 0xFF byte at index capacity never matches an entry and never counts as free, so probes
        // that run past the last slot pass over it.
        val sentinel = 0xFFL shl ((newCapacity and 7) shl 3)
        ctrl[newCapacity shr 3] = ctrl[newCapacity shr 3] and sentinel.inv() or sentinel

        growthLeft = growthLimit(capacity) - size
        keys = LongArray(newCapacity)
        values = arrayOfNulls<Any?>(newCapacity)
    }

    /**
     * Walks the same probe path as findIndex and marks the found slot deleted; it returns null
     * once it reaches a group with an empty byte and no match.
     */
    @Suppress("UNCHECKED_CAST")
    fun remove(key: Long): V? {
        val hashed = key.hashCode() * -862048943
        val hash = hashed xor (hashed shl 16)
        val entry = hash and 0x7F
        val mask = capacity
        var index = (hash ushr 7) and mask
        var probeOffset = 0
        while (true) {
            val ctrl = controlBytes
            val slot = index shr 3
            val shift = (index and 7) shl 3
            val group = ((ctrl[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or (ctrl[slot] ushr shift)
            val matched = (entry * 0x0101010101010101L) xor group
            var match = matched.inv() and (matched - 0x0101010101010101L) and 0x8080808080808080UL.toLong()
            while (true) {
                val found: Int
                if (match != 0L) {
                    found = ((match.countTrailingZeroBits() shr 3) + index) and mask
                    if (keys[found] != key) {
                        match = match and (match - 1L)
                        continue
                    }
                } else {
                    // With no empty byte in this group the key may lie further on, so the probe
                    // moves to the next group and reads it again.
                    if (group and (group.inv() shl 6) and 0x8080808080808080UL.toLong() == 0L) {
                        probeOffset += 8
                        index = (index + probeOffset) and mask
                        break
                    }
                    found = -1
                }
                if (found >= 0) {
                    size--
                    val ctrlNow = controlBytes
                    val cap = capacity
                    val removedSlot = found shr 3
                    val removedShift = (found and 7) shl 3
                    // Writes 0xFE, not 0x80, so that later lookups keep probing past this slot.
                    // growthLeft is not given back.
                    val updated = ctrlNow[removedSlot] and (0xFFL shl removedShift).inv() or (254L shl removedShift)
                    ctrlNow[removedSlot] = updated
                    ctrlNow[(((found - 7) and cap) + (cap and 7)) shr 3] = updated
                    val result = values[found]
                    // The key stays in keys; only the value reference is dropped.
                    values[found] = null
                    return result as V?
                }
                return null
            }
        }
    }
}
