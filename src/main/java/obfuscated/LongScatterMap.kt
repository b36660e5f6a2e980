/*
 * Read side of an open-addressing map from Long keys to values, shared by its subclasses. Each
 * slot has a control byte, packed eight per Long in controlBytes, plus a key and a value at the
 * same index in keys and values. A control byte below 0x80 marks an occupied slot. Lookups hash
 * the key and choose a start slot from the upper hash bits. They then compare the low seven bits
 * against eight control bytes at once and check keys only where a byte matches. equals, hashCode
 * and toString walk the control bytes group by group to visit every occupied slot.
 */
package obfuscated

sealed class LongScatterMap<V> {

    /**
     * Lookups always read the Long at index shr 3 and the one after it, so this array must extend
     * one Long past the group holding slot bucketMask.
     */
    @JvmField
    var controlBytes: LongArray = EmptyMetadata

    @JvmField
    var size: Int = 0

    /**
     * ANDed with every probe index so probing wraps around. This only wraps correctly when the
     * slot count is a power of two and this field is that count minus one.
     */
    @JvmField
    var bucketMask: Int = 0

    @JvmField
    var keys: LongArray = EmptyLongArray

    @JvmField
    var values: Array<Any?> = EmptyObjectArray

    fun containsKey(key: Long): Boolean {
        // Spreads the key's hash. The low 7 bits (hash2) are compared with control bytes, and the
        // bits above them pick the first slot.
        val hash = key.hashCode() * -862048943
        val hash0 = hash xor (hash shl 16)
        val hash2 = hash0 and 0x7F
        val capacity = bucketMask
        var index = (hash0 ushr 7) and capacity
        var probeOffset = 0

        // probe groups of 8 control bytes until the key or an empty slot is found
        while (true) {
            val bytes = controlBytes
            val slotOffset = index shr 3
            val offset = ((index and 7) shl 3)
            // Gathers the 8 control bytes starting at index even when they straddle two Longs.
            // When offset is 0, the shift by 64 becomes a shift by 0 on the JVM, so the mask from
            // (-offset) shr 63 drops the second Long.
            val value = (bytes[slotOffset] ushr offset) or
                ((bytes[slotOffset + 1] shl (64 - offset)) and ((-offset.toLong()) shr 63))

            // Bytes equal to hash2 become zero after the XOR. The zero-byte test then sets the top
            // bit of each such byte. It can also flag a byte that is not zero, which is why keys
            // are still compared.
            val compared = value xor (hash2 * 0x0101010101010101L)
            var matches = compared.inv() and (compared - 0x0101010101010101L) and -0x7F7F7F7F7F7F7F80L
            while (matches != 0L) {
                // The lowest set bit's position divided by 8 gives the byte within the group. For
                // example, a hit in byte 2 with index 13 checks slot 15, wrapped by capacity.
                val valueIndex =
                    ((matches.countTrailingZeroBits() shr 3) + index) and capacity
                if (keys[valueIndex] == key) {
                    return true
                }
                // Clears the lowest set bit to move to the next candidate byte.
                matches = matches and (matches - 1L)
            }

            // A byte with its top bit set and bit 1 clear stops the probe with a miss. Other bytes
            // with the top bit set let probing continue.
            if ((value and (value.inv() shl 6) and -0x7F7F7F7F7F7F7F80L) != 0L) {
                return false
            }

            // Step sizes grow by 8 each round (8, 16, 24, and so on), wrapped by capacity.
            probeOffset += 8
            index = (index + probeOffset) and capacity
        }
    }

    /**
     * Same probe as containsKey. A null result means either no entry or an entry holding null, so
     * callers that must tell these apart also call containsKey, as equals does.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun get(key: Long): V? {
        val hash = key.hashCode() * -862048943
        val hash0 = hash xor (hash shl 16)
        val hash2 = hash0 and 0x7F
        val capacity = bucketMask
        var index = (hash0 ushr 7) and capacity
        var probeOffset = 0

        while (true) {
            val bytes = controlBytes
            val slotOffset = index shr 3
            val offset = ((index and 7) shl 3)
            val value = (bytes[slotOffset] ushr offset) or
                ((bytes[slotOffset + 1] shl (64 - offset)) and ((-offset.toLong()) shr 63))

            val compared = value xor (hash2 * 0x0101010101010101L)
            var matches = compared.inv() and (compared - 0x0101010101010101L) and -0x7F7F7F7F7F7F7F80L
            while (matches != 0L) {
                val valueIndex =
                    ((matches.countTrailingZeroBits() shr 3) + index) and capacity
                if (keys[valueIndex] == key) {
                    return values[valueIndex] as V?
                }
                matches = matches and (matches - 1L)
            }

            if ((value and (value.inv() shl 6) and -0x7F7F7F7F7F7F7F80L) != 0L) {
                return null
            }

            probeOffset += 8
            index = (index + probeOffset) and capacity
        }
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LongScatterMap<*>) return false
        // With equal sizes, finding every entry of this map in other with an equal value is
        // enough; other is never walked.
        if (other.size != size) return false

        val keys = keys
        val values = values
        val bytes = controlBytes
        val last = bytes.size - 2
        for (i in 0..last) {
            var slot = bytes[i]
            // skip groups without any occupied slot
            if (((slot.inv() shl 7) and slot and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                // (i - last).inv() ushr 31 is 1 only when i == last, so every group has 8 slots
                // except the last, which has 7. For example, 3 Longs give i = 0..1 and 8 + 7 = 15
                // slots, and the loop then breaks.
                val bitCount = 8 - ((i - last).inv() ushr 31)
                for (k in 0 until bitCount) {
                    // Each pass shifts slot right by 8, so the low byte is the control byte of
                    // slot k.
                    if ((slot and 0xFFL) < 0x80L) {
                        val index = (i shl 3) + k
                        val key = keys[index]
                        val value = values[index]

                        // other[key] is also null for a missing key, so a null value matches only
                        // if other really contains the key.
                        if (value == null) {
                            if (other[key] != null || !other.containsKey(key)) {
                                return false
                            }
                        } else if (value != other[key]) {
                            return false
                        }
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) {
                    break
                }
            }
        }
        return true
    }

    final override fun hashCode(): Int {
        val keys = keys
        val values = values
        var hash = 0
        val bytes = controlBytes
        val last = bytes.size - 2
        for (i in 0..last) {
            var slot = bytes[i]
            if (((slot.inv() shl 7) and slot and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                val bitCount = 8 - ((i - last).inv() ushr 31)
                for (k in 0 until bitCount) {
                    if ((slot and 0xFFL) < 0x80L) {
                        val index = (i shl 3) + k
                        val key = keys[index]
                        val value = values[index]
                        // Summing key hash XOR value hash makes the result independent of slot
                        // order, so equal maps hash alike. A null value contributes 0 through
                        // Kotlin's Any?.hashCode().
                        hash += key.hashCode() xor value.hashCode()
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) {
                    break
                }
            }
        }
        return hash
    }

    final override fun toString(): String {
        if (size == 0) return "{}"

        val s = StringBuilder().apply { append('{') }
        var count = 0

        val keys = keys
        val values = values
        val bytes = controlBytes
        val last = bytes.size - 2
        for (i in 0..last) {
            var slot = bytes[i]
            if (((slot.inv() shl 7) and slot and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                val bitCount = 8 - ((i - last).inv() ushr 31)
                for (k in 0 until bitCount) {
                    if ((slot and 0xFFL) < 0x80L) {
                        val index = (i shl 3) + k
                        val key = keys[index]
                        val value = values[index]

                        s.append(key)
                        s.append("=")
                        // A map that holds itself as a value prints "(this)" instead of recursing
                        // into its own toString.
                        s.append(if (value === this) "(this)" else value)
                        count++
                        if (count < size) {
                            s.append(", ")
                        }
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) {
                    break
                }
            }
        }

        return s.append('}').toString()
    }
}
