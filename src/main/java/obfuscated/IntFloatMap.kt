/*
 * Builds an empty open-addressing table of Int keys and Float values. A negative capacity is
 * rejected. Otherwise the request goes through unloadedCapacity and, if positive,
 * normalizeCapacity with a floor of 7. The control words get a sentinel byte 255 at index
 * capacity, and the key and value arrays get one entry per slot.
 */
package obfuscated

public class IntFloatMap(requestedCapacity: Int = 6) : ScatterBase(0) {

    init {
        if (requestedCapacity < 0) {
            RuntimeHelpers.throwIllegalArgumentException("Capacity must be a positive value.")
        }
        val initialCapacity = StateFactory3.unloadedCapacity(requestedCapacity)
        capacity = if (initialCapacity > 0) { maxOf(7, StateFactory3.normalizeCapacity(initialCapacity)) } else { 0 }
        // Capacity 7 gives (22 and -8) shr 3 = 2 words, enough for 7 slots, the sentinel and the
        // bytes after it.
        controlBytes = if (capacity == 0) { StateFactory3.emptyGroup } else { LongArray((capacity + 15 and 7.inv()) shr 3).also { NumberUtils.fillLongs(it, -9187201950435737472L) } }
        // Mark the sentinel byte that ends the control bytes.
        val iCapacity = capacity
        val sentinel = 255L shl ((iCapacity and 7) shl 3)
        controlBytes[(iCapacity shr 3)] = (controlBytes[(iCapacity shr 3)] and sentinel.inv()) or sentinel

        keys = IntArray(capacity)
        values = FloatArray(capacity)
    }

}
