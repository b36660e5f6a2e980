/*
 * Allocates empty storage: a capacity derived through e67, a packed LongArray holding one metadata
 * byte per slot plus an end sentinel, and float and int arrays of that capacity.
 */
package obfuscated

@WR7
class ac5(initialCapacity: Int) : yX2() {
    constructor() : this(6)

    init {
        var capacity = 0
        if (initialCapacity < 0) {
            B17.a("Capacity must be a positive value.")
        }
        val unloadedCapacity = e67.e(initialCapacity)
        if (unloadedCapacity > 0) {
            capacity = Math.max(7, e67.d(unloadedCapacity))
        }
        d = capacity
        val metadata: LongArray
        if (capacity == 0) {
            metadata = e67.a
        } else {
            // Rounds capacity + 15 down to a multiple of 8 bytes, then divides by 8 to get longs:
            // capacity 7 gives 22, then 16, so 2 longs.
            metadata = LongArray(((capacity + 15) and 7.inv()) shr 3)
            kB.z(metadata, -9187201950435737472L)
        }
        this.a = metadata
        // Marks the sentinel slot at the end of the metadata table.
        val sentinelIndex = capacity shr 3
        // For capacity 7: word 0, shift 56, so the top byte of that word becomes 255.
        val sentinelBits = 255L shl ((capacity and 7) shl 3)
        metadata[sentinelIndex] = (metadata[sentinelIndex] and sentinelBits.inv()) or sentinelBits
        b = FloatArray(capacity)
        c = IntArray(capacity)
    }
}
