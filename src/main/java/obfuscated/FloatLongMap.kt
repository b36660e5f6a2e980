/*
 * Allocates storage for an open-addressed map: requested capacity becomes a slot count, metadata
 * is pre-filled, and key and value arrays match that count.
 */
package obfuscated

class FloatLongMap @JvmOverloads constructor(initialCapacity: Int = 6) : MapBase(0) {
   init {
      if (initialCapacity < 0) {
         throwIllegalArgumentException("Capacity must be a positive value.")
      }
      val requested: Int = unloadedCapacity(initialCapacity)
      // Zero requested gives zero slots; otherwise at least 7.
      val newCapacity: Int = if (requested > 0) maxOf(7, normalizeCapacity(requested)) else 0
      this.capacity = newCapacity
      val newMetadata: LongArray
      if (newCapacity == 0) {
         newMetadata = EmptyMetadata
      } else {
         // One long holds 8 metadata bytes, plus room for the sentinel: capacity 7 gives (22 and
         // not 7) shr 3 = 2 longs.
         newMetadata = LongArray((newCapacity + 15 and 7.inv()) shr 3)
         newMetadata.fill(-9187201950435737472L)
      }
      this.metadata = newMetadata

      // Marks the sentinel slot right after the last group
      val index: Int = newCapacity shr 3
      val bitMask: Long = 255L shl ((newCapacity and 7) shl 3)
      newMetadata[index] = newMetadata[index] and bitMask.inv() or bitMask
      this.values = FloatArray(newCapacity)
      this.keys = LongArray(newCapacity)
   }
}
