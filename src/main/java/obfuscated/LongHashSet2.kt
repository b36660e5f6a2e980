package obfuscated

/**
 * A float-to-float map that sets up its own flat hash table storage.
 */
@GeneratedMarker
public class LongHashSet2(initialCapacity: Int) : FloatFloatScatterMap(0) {

    /**
     * Create a [LongHashSet2] with a capacity of six.
     */
    public constructor() : this(6)

    init {
        // Zero is accepted; only negative capacities are rejected.
        if (initialCapacity < 0) {
            CollectionErrors.throwIllegalArgumentException("Capacity must be a positive value.")
        }
        val unloaded = DispatcherFactory.unloadedCapacity(initialCapacity)
        // A table that needs no slots gets capacity 0; any other table gets at least 7.
        val newCapacity = if (unloaded > 0) maxOf(7, DispatcherFactory.normalizeCapacity(unloaded)) else 0
        capacity = newCapacity

        val newMetadata = if (newCapacity == 0) {
            DispatcherFactory.EmptyGroup
        } else {
            // Holds one metadata byte per slot plus a trailing sentinel byte, packed eight to a
            // Long. For capacity 7, (7 + 15) and 7.inv() is 16, giving 2 Longs.
            LongArray(((newCapacity + 15) and 7.inv()) shr 3).also {
                ArrayUtils.fill(it, -9187201950435737472L)
            }
        }
        metadata = newMetadata
        val index = newCapacity shr 3
        // The byte for slot number capacity sits in Long capacity shr 3, at bit (capacity and 7)
        // times 8. Capacity 7 gives Long 0 at bit 56.
        val sentinel = 255L shl ((newCapacity and 7) shl 3)
        // marks the slot after the last one with a sentinel byte
        newMetadata[index] = (newMetadata[index] and sentinel.inv()) or sentinel
        keys = FloatArray(newCapacity)
        values = FloatArray(newCapacity)
    }
}
