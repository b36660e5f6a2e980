package obfuscated

@Generated
sealed class FloatFloatScatterMap {

    var metadata: LongArray = StateFactory3.EMPTY_LONG_ARRAY

    var keys: FloatArray = EMPTY_FLOAT_ARRAY

    var values: FloatArray = EMPTY_FLOAT_ARRAY

    var mask: Int = 0

    override fun hashCode(): Int {
        val thisKeys = this.keys
        val thisValues = this.values
        val thisMetadata = this.metadata
        val lastIndex = thisMetadata.size - 2
        return if (lastIndex >= 0) {
            var thisSum = 0
            var j = 0
            while (true) {
                val bitmask = thisMetadata[j]
                if (bitmask and (bitmask.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
                    != -0x7f7f7f7f7f7f7f80L
                ) {
                    for (o in 0 until 8 - ((j - lastIndex).inv() ushr 31)) {
                        val lo = bitmask shr (o shl 3)
                        if (lo and 0xff < 128.toLong()) {
                            val k = thisKeys[(j shl 3) + o]
                            val v = thisValues[(j shl 3) + o]
                            thisSum += k.hashCode().xor(v.hashCode())
                        }
                    }
                }
                if (j == lastIndex) {
                    break
                }
                j++
            }
            thisSum
        } else {
            0
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is FloatFloatScatterMap) {
            return false
        }

        val otherMap = other
        if (occupiedCount() != otherMap.occupiedCount()) {
            return false
        }
        val thisKeys = this.keys
        val thisValues = this.values
        val thisMetadata = this.metadata
        val lastIndex = thisMetadata.size - 2

        if (lastIndex >= 0) {
            var j = 0
            while (true) {
                val bitmask = thisMetadata[j]
                if (bitmask and (bitmask.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
                    != -0x7f7f7f7f7f7f7f80L
                ) {
                    val slotCount = 8 - ((j - lastIndex).inv() ushr 31)
                    for (o in 0 until slotCount) {
                        if (bitmask shr (o shl 3) and 0xff < 128.toLong()) {
                            val index = (j shl 3) + o
                            val k = thisKeys[index]
                            val v = thisValues[index]
                            val hash = k.hashCode() * -862048943
                            val spread = hash xor (hash shl 16)
                            val otherMask = otherMap.mask
                            var probeOffset = (spread ushr 7) and otherMask
                            var probeIndex = 0
                            var otherIndex = -1
                            // Probes the other map group by group (eight slots each) for the same key.
                            probing@ while (true) {
                                val otherMetadata = otherMap.metadata
                                val slot = probeOffset shr 3
                                val shift = (probeOffset and 7) shl 3
                                val group = (otherMetadata[slot] ushr shift) or
                                    ((-shift.toLong() shr 63) and (otherMetadata[slot + 1] shl (64 - shift)))
                                val candidates = ((spread and 0x7f) * 0x101010101010101L) xor group
                                var matches = (candidates - 0x101010101010101L) and candidates.inv() and
                                    -0x7f7f7f7f7f7f7f80L
                                while (matches != 0L) {
                                    val candidate =
                                        (probeOffset + (matches.countTrailingZeroBits() shr 3)) and otherMask
                                    if (otherMap.keys[candidate] == k) {
                                        otherIndex = candidate
                                        break@probing
                                    }
                                    matches = matches and (matches - 1)
                                }
                                if (group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L != 0L) {
                                    break
                                }
                                probeIndex += 8
                                probeOffset = (probeOffset + probeIndex) and otherMask
                            }
                            if (otherIndex < 0 || v != otherMap.values[otherIndex]) {
                                return false
                            }
                        }
                    }
                    if (slotCount != 8) {
                        break
                    }
                }
                if (j == lastIndex) {
                    break
                }
                j++
            }
        }
        return true
    }

    private fun occupiedCount(): Int {
        val thisMetadata = this.metadata
        val lastIndex = thisMetadata.size - 2
        var count = 0
        for (j in 0..lastIndex) {
            val bitmask = thisMetadata[j]
            for (o in 0 until 8 - ((j - lastIndex).inv() ushr 31)) {
                if (bitmask shr (o shl 3) and 0xff < 128.toLong()) {
                    count++
                }
            }
        }
        return count
    }

    override fun toString(): String {
        return "{}"
    }
}
