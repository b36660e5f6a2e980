package obfuscated

/**
 * Base of a hash map with [Int] keys that uses open addressing. The control bytes of all slots
 * are packed into [metadata], eight per [Long], and are probed one group at a time.
 */
@AnnotationD
public sealed class ScatterMapBase<V> {
    /** Used as the probe mask over the slots. */
    @JvmField
    public var mask: Int = 0

    /**
     * The number of key-value mappings in this map.
     */
    @JvmField
    public var size: Int = 0

    /**
     * Control bytes of all slots, eight per [Long]. An entry is stored in a slot whose control
     * byte is below 128.
     */
    @JvmField
    public var metadata: LongArray = MapMetadata.EMPTY_GROUP

    /**
     * The keys, by slot index.
     */
    @JvmField
    public var keys: IntArray = EmptyIntArrays.EMPTY_INTS

    /**
     * The values. The keys are mapped to these values by slot index.
     */
    @JvmField
    public var values: Array<Any?> = ContainerDefaults.EMPTY_OBJECTS

    /**
     * Returns null both when the key is absent and when it maps to null; use containsKey to tell
     * these apart.
     */
    public operator fun get(key: Int): Any? {
        // Multiplying by the odd constant and folding the low half into the high half spreads the
        // key bits, so nearby keys start in different places.
        val h0 = key.hashCode() * -862048943
        val hash = h0 xor (h0 shl 16)
        // The low seven bits are the tag kept in a full slot's control byte, so a full slot always
        // holds a value from 0 to 127.
        val h2 = hash and 0x7f
        val probeMask = mask
        // The remaining bits pick the first slot, and masking keeps every probe index within
        // 0..mask.
        var probeOffset = (hash ushr 7) and probeMask
        var probeIndex = 0
        while (true) {
            val metadata = this.metadata
            // For example, probeOffset 13 reads long 1 from bit 40. At the last group this reads
            // one long further on, so metadata needs a trailing long.
            val slotIndex = probeOffset shr 3
            // When bitOffset is 0, a shift by 64 acts as a shift by 0, so the sign mask made from
            // -bitOffset drops the upper term.
            val bitOffset = (probeOffset and 7) shl 3
            // Eight control bytes starting at probeOffset, read across two longs if needed
            val group = ((metadata[slotIndex + 1] shl (64 - bitOffset)) and (-(bitOffset.toLong()) shr 63)) or
                (metadata[slotIndex] ushr bitOffset)
            // Copies h2 into all eight bytes; after the xor, a byte is zero exactly where its
            // control byte equals the tag.
            val m = (h2 * 0x0101010101010101L) xor group
            // Sets the high bit of each zero byte. A few extra bits can be set, and the key
            // comparison below rejects those slots.
            var matches = m.inv() and (m - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                // Trailing zero bits divided by 8 give the byte position. For example, bit 23 is
                // byte 2, which is slot probeOffset + 2, wrapped by the mask.
                val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and probeMask
                if (keys[index] == key) {
                    return values[index]
                }
                // Clears the lowest candidate bit so the next one is tried.
                matches = matches and (matches - 1L)
            }
            // An empty slot in the group ends the probe
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return null
            }
            // The step grows by 8 on each round, so offsets advance by 8, then 16, then 24, always
            // wrapped by the mask.
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }

    public fun containsKey(key: Int): Boolean {
        val h0 = key.hashCode() * -862048943
        val hash = h0 xor (h0 shl 16)
        val h2 = hash and 0x7f
        val probeMask = mask
        var probeOffset = (hash ushr 7) and probeMask
        var probeIndex = 0
        while (true) {
            val metadata = this.metadata
            val slotIndex = probeOffset shr 3
            val bitOffset = (probeOffset and 7) shl 3
            // Eight control bytes starting at probeOffset, read across two longs if needed
            val group = ((metadata[slotIndex + 1] shl (64 - bitOffset)) and (-(bitOffset.toLong()) shr 63)) or
                (metadata[slotIndex] ushr bitOffset)
            val m = (h2 * 0x0101010101010101L) xor group
            var matches = m.inv() and (m - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and probeMask
                if (keys[index] == key) {
                    return true
                }
                matches = matches and (matches - 1L)
            }
            // An empty slot in the group ends the probe
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScatterMapBase<*>) return false

        // Maps with different sizes are never equal; this also lets the loop check only this map's
        // entries against other.
        if (other.size != size) return false

        val thisKeys = this.keys
        val thisValues = this.values
        val thisMetadata = this.metadata
        // The last long is not scanned as a group; with fewer than two longs there is nothing to
        // compare.
        val lastIndex = thisMetadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = thisMetadata[i]
                // Skip groups whose slots are all empty or deleted
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // stop is 8 for groups before lastIndex and 7 at lastIndex. For example, i ==
                    // lastIndex gives inv(0) = -1, and -1 ushr 31 = 1.
                    val stop = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until stop) {
                        // A control byte below 128 marks a full slot; other values are skipped.
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val key = thisKeys[index]
                            val value = thisValues[index]
                            // get also returns null for an absent key, so a null value matches
                            // only if other contains the key.
                            if (value == null) {
                                if ((other.get(key) != null) || !other.containsKey(key)) {
                                    return false
                                }
                            } else {
                                if (value != other.get(key)) {
                                    return false
                                }
                            }
                        }
                        // Moves the next slot's control byte into the low eight bits.
                        slot = slot shr 8
                    }

                    // A shorter stop only happens at lastIndex, so the scan ends there.
                    if (stop != 8) return true
                }
                if (i == lastIndex) return true
                ++i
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
            var hash = 0
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Skip groups whose slots are all empty or deleted
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val stop = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until stop) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val k = keys[index]
                            val v = values[index]
                            // The sum of (value hash xor key hash) does not depend on slot order,
                            // so equal maps hash alike even when laid out differently; overflow
                            // wraps.
                            hash += (v?.hashCode() ?: 0) xor k.hashCode()
                        }
                        slot = slot shr 8
                    }

                    if (stop != 8) return hash
                }
                if (i == lastIndex) return hash
                ++i
            }
        }

        // Reached only when metadata has fewer than two longs.
        return 0
    }

    override fun toString(): String {
        if (size == 0) {
            return "{}"
        }

        val s = StringBuilder("{")

        val keys = keys
        val values = values
        val metadata = metadata
        val lastIndex = metadata.size - 2

        if (lastIndex >= 0) {
            var i = 0
            var count = 0
            while (true) {
                var slot = metadata[i]
                // Skip groups whose slots are all empty or deleted
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val stop = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until stop) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val k = keys[index]
                            val v = values[index]
                            // A map that holds itself prints "(this)" so that toString does not
                            // recurse forever.
                            s.append(k).append("=").append(if (v === this) "(this)" else v)
                            count++
                            if (count < size) {
                                s.append(", ")
                            }
                        }
                        slot = slot shr 8
                    }

                    if (stop != 8) break
                }
                if (i == lastIndex) break
                ++i
            }
        }

        return s.append('}').toString()
    }
}
