/*
 * Gives a Long-to-Float open-addressing map value equality and hashing by walking its packed
 * metadata. Each metadata Long holds eight one-byte slot states, and a byte below 128 marks a used
 * slot at index word*8 + byte position. equals first compares used-slot counts from countUsed,
 * then probes the other map for every key and requires an equal value. hashCode sums per-entry
 * hashes, and all four fields are public and mutable.
 */
package obfuscated

/**
 * Open-addressing hash map from `Long` keys to `Float` values. Each metadata byte tells
 * whether the slot with the same index in [keys] and [values] is in use.
 */
@AnnotationD
sealed class LongFloatMap {
  @JvmField
  var metadata: LongArray = e67.a

  @JvmField
  var keys: LongArray = EE4.a

  @JvmField
  var values: FloatArray = QX2.a

  @JvmField
  var capacityMask: Int = 0

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }

    if (other !is LongFloatMap) {
      return false
    }

    if (countUsed() != other.countUsed()) {
      return false
    }

    val keys = keys
    val values = values
    val metadata = metadata

    // Only words 0 through size-2 are scanned, so metadata with fewer than two words yields no
    // slots.
    val lastIndex = metadata.size - 2

    for (i in 0..lastIndex) {
      var slot = metadata[i]
      // Skip groups in which no slot is in use
      if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
        // For i below lastIndex the difference is negative, so the shift gives 0 and bitCount is
        // 8; at i == lastIndex the shift gives 1 and bitCount is 7.
        val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
        for (j in 0 until bitCount) {
          if (slot and 0xFFL < 128L) {
            // For example, word 2 and byte 3 give slot 19.
            val index = (i shl 3) + j
            val key = keys[index]
            val value = values[index]

            // Look the key up in the other map
            val hashed = key.hashCode() * -862048943
            // The low seven bits become hashLow, which is matched against metadata bytes; the bits
            // above it pick the start slot, wrapped by the other map's mask.
            val hash = hashed xor (hashed shl 16)
            val hashLow = hash and 0x7F
            val mask = other.capacityMask
            var probeOffset = (hash ushr 7) and mask
            var probeIndex = 0
            probe@ while (true) {
              val otherMetadata = other.metadata
              val groupIndex = probeOffset shr 3
              val bitOffset = (probeOffset and 7) shl 3
              val group = (otherMetadata[groupIndex] ushr bitOffset) or
                  ((-bitOffset.toLong() shr 63) and (otherMetadata[groupIndex + 1] shl (64 - bitOffset)))
              val matched = (hashLow * 72340172838076673L) xor group
              var matches = (matched - 72340172838076673L) and matched.inv() and -9187201950435737472L
              while (true) {
                val otherIndex: Int
                if (matches != 0L) {
                  // The trailing-zero count divided by 8 gives the candidate's byte position
                  // within the group.
                  otherIndex = (probeOffset + (matches.countTrailingZeroBits() shr 3)) and mask
                  if (other.keys[otherIndex] != key) {
                    matches = matches and (matches - 1L)
                    continue
                  }
                } else {
                  // When no candidate is left and the group fails this test, probing moves on by
                  // steps of 8, 16, 24 and so on; otherwise the key is absent and equals returns
                  // false.
                  if (group and (group.inv() shl 6) and -9187201950435737472L == 0L) {
                    probeIndex += 8
                    probeOffset = (probeOffset + probeIndex) and mask
                    break
                  }
                  otherIndex = -1
                }
                // Values are compared with ==, so a NaN value never equals its counterpart.
                if (otherIndex >= 0 && value == other.values[otherIndex]) {
                  break@probe
                }
                return false
              }
            }
          }
          slot = slot shr 8
        }
        if (bitCount != 8) {
          return true
        }
      }
    }

    return true
  }

  private fun countUsed(): Int {
    val metadata = metadata
    val lastIndex = metadata.size - 2
    var count = 0
    for (i in 0..lastIndex) {
      var slot = metadata[i]
      val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
      for (j in 0 until bitCount) {
        if (slot and 0xFFL < 128L) {
          count++
        }
        slot = slot shr 8
      }
    }
    return count
  }

  /**
   * Because the entry hashes are added, the result does not depend on slot order or table
   * capacity.
   */
  override fun hashCode(): Int {
    val keys = keys
    val values = values
    val metadata = metadata

    val lastIndex = metadata.size - 2
    var hash = 0

    for (i in 0..lastIndex) {
      var slot = metadata[i]
      if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
        val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
        for (j in 0 until bitCount) {
          if (slot and 0xFFL < 128L) {
            val index = (i shl 3) + j
            hash += values[index].hashCode() xor keys[index].hashCode()
          }
          slot = slot shr 8
        }
        if (bitCount != 8) {
          return hash
        }
      }
    }

    return hash
  }

  override fun toString(): String {
    return "{}"
  }
}
