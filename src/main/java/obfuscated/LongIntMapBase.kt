/*
 * Base of an open-addressing map from Long keys to Int values. keys and values are parallel arrays
 * indexed by slot, and metadata holds one control byte per slot, eight to a long. findKeyIndex
 * hashes a key, uses 7 bits to match control bytes and the rest to choose a starting slot, then
 * probes eight slots at a time. getValue, and equals through the other map's lookups, depend on
 * it. equals, hashCode and toString all walk metadata group by group and visit only used slots.
 * Subclasses must keep size, slotMask, metadata, keys and values consistent with one another.
 */
package obfuscated

@GeneratedMarker
public sealed class LongIntMapBase {

  /** Mask applied to probe positions; the table holds slotMask + 1 slots. */
  @JvmField public var slotMask: Int = 0

  /** Number of stored entries. */
  @JvmField public var size: Int = 0

  /** Control bytes, eight slots per long; a byte below 0x80 marks a used slot. */
  @JvmField public var metadata: LongArray = EmptyGroup

  @JvmField public var keys: LongArray = EmptyLongArray

  @JvmField public var values: IntArray = EmptyIntArray

  /** Returns the slot index holding [key], or -1 when the key is absent. */
  public fun findKeyIndex(key: Long): Int {
    val hash = key.hashCode() * -862048943
    val spread = hash xor (hash shl 16)
    // The low 7 bits are compared against control bytes, and the remaining bits pick the starting
    // slot.
    val lowBits = spread and 0x7f
    val mask = slotMask
    var probeOffset = (spread ushr 7) and mask
    var probeIndex = 0
    while (true) {
      val groups = metadata
      // For example, probeOffset 11 reads from long 1 at bit 24, which is byte 3.
      val groupIndex = probeOffset shr 3
      val bitOffset = (probeOffset and 7) shl 3
      val low = groups[groupIndex] ushr bitOffset
      // Eight control bytes starting at probeOffset, spanning two longs when unaligned
      val group = ((groups[groupIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or low
      // Each byte that equals lowBits becomes zero after the xor.
      val candidates = lowBits * 0x0101010101010101L xor group
      // Sets the high bit of the zero bytes. A match can be spurious, which is why keys are still
      // compared below.
      var matches = candidates.inv() and (candidates - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
      while (matches != 0L) {
        // Trailing zero bits divided by 8 give the byte position, which is added to probeOffset
        // and wrapped by the mask. For example, byte 2 with probeOffset 14 and mask 15 gives slot
        // 0.
        val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
        if (keys[index] == key) {
          return index
        }
        // Clears the lowest match bit so the next candidate is tried.
        matches = matches and (matches - 1L)
      }
      // An empty slot in this group ends the probe sequence
      if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
        return -1
      }
      probeIndex += 8
      // The step grows by 8 each round: +8, then +16, then +24, always wrapped by the mask.
      probeOffset = (probeOffset + probeIndex) and mask
    }
  }

  public fun getValue(key: Long): Int {
    val index = findKeyIndex(key)
    if (index < 0) {
      // A missing key throws here instead of returning a default value.
      throwNoSuchElementException("Cannot find value for key $key")
    }
    return values[index]
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is LongIntMapBase) {
      return false
    }
    // Sizes are equal at this point, so if every entry of this map is found in the other with the
    // same value, the two hold the same entries.
    if (other.size != size) {
      return false
    }
    val keyArray = keys
    val valueArray = values
    val groups = metadata
    val lastIndex = groups.size - 2
    if (lastIndex >= 0) {
      var i = 0
      while (true) {
        var slot = groups[i]
        // Skip groups without any used slot
        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
          // Equals 8 while i is below lastIndex, and 7 when i equals lastIndex. This is because (i
          // - lastIndex).inv() is negative only for i == lastIndex.
          val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
          for (j in 0 until slotCount) {
            // A low byte below 128 marks a used slot. The shift by 8 after each slot brings the
            // next slot's byte down.
            if ((slot and 0xffL) < 128L) {
              val index = (i shl 3) + j
              val key = keyArray[index]
              val value = valueArray[index]
              val otherIndex = other.findKeyIndex(key)
              if (otherIndex < 0 || value != other.values[otherIndex]) {
                return false
              }
            }
            slot = slot shr 8
          }
          // Only the last group scans 7 slots, so this ends the walk after it.
          if (slotCount != 8) {
            return true
          }
        }
        if (i == lastIndex) {
          return true
        }
        i++
      }
    }
    return true
  }

  override fun hashCode(): Int {
    val keyArray = keys
    val valueArray = values
    val groups = metadata
    val lastIndex = groups.size - 2
    if (lastIndex >= 0) {
      var i = 0
      var hash = 0
      while (true) {
        var slot = groups[i]
        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
          val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
          for (j in 0 until slotCount) {
            if ((slot and 0xffL) < 128L) {
              val index = (i shl 3) + j
              val key = keyArray[index]
              val value = valueArray[index]
              // The sum of key and value hash xors does not depend on slot order, so equal entries
              // in different layouts hash the same. When metadata has fewer than two longs, the
              // result is 0.
              hash += value.hashCode() xor key.hashCode()
            }
            slot = slot shr 8
          }
          if (slotCount != 8) {
            return hash
          }
        }
        if (i == lastIndex) {
          return hash
        }
        i++
      }
    }
    return 0
  }

  override fun toString(): String {
    if (size == 0) {
      return "{}"
    }
    val builder = StringBuilder("{")
    val keyArray = keys
    val valueArray = values
    val groups = metadata
    val lastIndex = groups.size - 2
    if (lastIndex >= 0) {
      var i = 0
      var appended = 0
      while (true) {
        var slot = groups[i]
        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
          val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
          for (j in 0 until slotCount) {
            if ((slot and 0xffL) < 128L) {
              val index = (i shl 3) + j
              val key = keyArray[index]
              val value = valueArray[index]
              builder.append(key)
              builder.append("=")
              builder.append(value)
              appended++
              if (appended < size) {
                builder.append(", ")
              }
            }
            slot = slot shr 8
          }
          if (slotCount != 8) {
            break
          }
        }
        if (i == lastIndex) {
          break
        }
        i++
      }
    }
    return builder.append('}').toString()
  }
}
