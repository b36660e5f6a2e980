/*
 * Checks the requested capacity, turns it into a slot count through DispatcherFactory, and then
 * allocates metadata, key and value arrays of that size in the inherited LongFloatMap fields.
 */
package obfuscated

@GeneratedMarker
public class ObjectFloatHashMap @JvmOverloads constructor(
    capacity: Int = 6,
) : LongFloatMap(0) {
    init {
        if (capacity < 0) {
            throwIllegalArgument("Capacity must be a positive value.")
        }

        val requested = DispatcherFactory.unloadedCapacity(capacity)
        // A positive request gets at least 7 slots; a result of zero gives the map no slots and
        // the shared emptyGroup metadata.
        val cap = if (requested > 0) {
            maxOf(7, DispatcherFactory.normalizeCapacity(requested))
        } else {
            0
        }

        _capacityMask = cap

        _metadata =
            if (cap == 0) {
                DispatcherFactory.emptyGroup
            } else {
                // Each Long holds eight metadata bytes: with cap 7, (22 and -8) shr 3 gives 2
                // words.
                LongArray((cap + 15 and 7.inv()) shr 3)
                    .also {
                        NumberUtils.fill(it, -9187201950435737472L)
                    }
            }

        val idx = cap shr 3
        _metadata[idx] =
            _metadata[idx] and (255L shl ((cap and 7) shl 3)).inv() or (255L shl ((cap and 7) shl 3))

        _keys = LongArray(cap)
        _values = FloatArray(cap)
    }
}
