package obfuscated

/**
 * Each Long in metadata packs eight one-byte slot states; a byte below 128 marks a full slot.
 */
@GeneratedMarker
private suspend fun SequenceScope<Any>.yieldFullSlots(
    scatterSet: ScatterSetWrapper<Any>,
    iterator: SequenceIterator,
) {
    // Walks the metadata groups of the backing set and yields the element of every full slot
    val metadata = scatterSet.backingSet.metadata
    // The last metadata word is left out of the loop and never read.
    for (i in 0..metadata.size - 2) {
        val slice = metadata[i]
        // Groups made only of empty or deleted slots are skipped
        if (slice.inv() shl 7 and slice and -9187201950435737472L != -9187201950435737472L) {
            var inner = 0
            var bitMask = slice
            // Evaluates to 7 for the final scanned group and 8 for all others, capping the slots
            // read there.
            val limit = 8 - ((i - (metadata.size - 2)).inv() ushr 31)
            while (inner < limit) {
                if (bitMask and 0xFFL < 128L) {
                    // Slot index is group times eight plus the byte position, e.g. group 2, byte 3
                    // gives 19.
                    val slotIndex = (i shl 3) + inner
                    // Records the current slot on the iterator before yielding, so it points at
                    // the element just returned.
                    iterator.currentIndex = slotIndex
                    val elementAtMaskPointer = scatterSet.backingSet.elements[slotIndex]
                    yield(elementAtMaskPointer)
                }
                bitMask = bitMask shr 8
                inner += 1
            }
        }
    }
}
