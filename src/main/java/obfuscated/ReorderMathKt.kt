/*
 * Keyline math for shifting and reordering item positions along an axis. computeStepOffsets turns
 * a sequence of keyline rows into cumulative progress fractions from 0 to 1. shiftKeylines and
 * moveKeyline rebuild a row through KeylineBuilder after changing its first offset or its pivot.
 * lerpInRange clamps interpolation to a range.
 */
package obfuscated

/**
 * Each step adds the distance between consecutive rows' first keylines (flag true) or last
 * keylines (flag false), divided by totalSize, and the last entry is forced to 1. For example,
 * totalSize 100 with distances 20, 30 and 50 gives 0, 0.2, 0.5 and 1.
 */
fun computeStepOffsets(totalSize: Float, modifier: List<*>, flag: Boolean): GrowableFloats {
    val offsets = GrowableFloats(1)
    offsets.add(0f)
    // A totalSize of zero or an empty list yields just [0], which avoids dividing by zero. A
    // single row also yields [0].
    if (totalSize != 0.0f && modifier.isNotEmpty()) {
        (1 until modifier.size).map { index ->
            val previous = modifier[index - 1] as KeylineRow
            val current = modifier[index] as KeylineRow
            val distance: Float
            if (flag) {
                distance = current.first().baseOffset - previous.first().baseOffset
            } else {
                distance = previous.last().baseOffset - current.last().baseOffset
            }
            val step = distance / totalSize
            offsets.add(
                if (index == modifier.lastIndex) 1.0f
                else offsets.get(index - 1) + step
            )
        }
    }
    return offsets
}

fun shiftKeylines(
    keylines: KeylineRow,
    availableSpace: Float,
    spacing: Float,
    extraSpace: Float,
    anchor: KeylineEntry,
    pivotIndex: Int
): KeylineRow {
    val kept = ArrayList<KeylineEntry>(keylines.entries.size)
    val count = keylines.entries.size
    for (i in 0 until count) {
        val entry = keylines[i]
        if (!entry.anchor) {
            kept.add(entry)
        }
    }
    // The extra space is split evenly across the non-anchor entries. If every entry is an anchor,
    // the float division gives Infinity or NaN rather than throwing.
    val share = extraSpace / kept.size
    val firstOffset = anchor.offset - share / 2.0f + extraSpace
    val spec = ShiftedKeylinesLambda(keylines, share)
    val builder = KeylineBuilder()
    spec.invoke(builder)
    val built = KeylineBuilder.build(
        pivotIndex,
        firstOffset,
        builder.firstFocalIndex,
        builder.lastFocalIndex(),
        builder.pivotIndex,
        availableSpace,
        spacing,
        builder.items
    )
    val shifted = KeylineRow(built)
    val result = ArrayList<KeylineEntry>(built.size)
    val builtCount = built.size
    for (i in 0 until builtCount) {
        val entry = shifted[i]
        // Base offsets are copied from the input row by index, so the built row must not be longer
        // than the input row.
        val baseOffset = keylines[i].baseOffset
        val size = entry.size
        result.add(KeylineEntry(size, entry.offset, baseOffset, entry.focal, entry.anchor, entry.pivot, entry.cutoff))
    }
    return KeylineRow(result)
}

/**
 * Returns from at or below rangeStart, returns to at or above rangeEnd, and interpolates in
 * between. For example, from 0, to 10, range 2..6 and value 3 give the fraction 0.25 and the
 * result 2.5.
 */
fun lerpInRange(from: Float, to: Float, rangeStart: Float, rangeEnd: Float, value: Float): Float {
    if (value <= rangeStart) {
        return from
    }
    if (value >= rangeEnd) {
        return to
    }
    return lerp(from, to, (value - rangeStart) / (rangeEnd - rangeStart))
}

fun moveKeyline(keylines: KeylineRow, srcIndex: Int, dstIndex: Int, availableSpace: Float, spacing: Float): KeylineRow {
    // Moving to a lower index gives direction +1, otherwise -1. The delta is the moved item's size
    // minus its cutoff, plus spacing, signed by direction. For example, size 80, cutoff 10,
    // spacing 8, src 3 and dst 1 give a delta of 78.
    val direction = if (srcIndex > dstIndex) 1 else -1
    val delta = (keylines[srcIndex].size - keylines[srcIndex].cutoff + spacing) * direction
    val pivot = keylines.pivotIndex
    val pivotOffset = keylines[pivot].offset + delta
    val spec = MovedPivotLambda(keylines, srcIndex, dstIndex)
    val builder = KeylineBuilder()
    spec.invoke(builder)
    val built = KeylineBuilder.build(
        pivot + direction,
        pivotOffset,
        builder.firstFocalIndex,
        builder.lastFocalIndex(),
        builder.pivotIndex,
        availableSpace,
        spacing,
        builder.items
    )
    return KeylineRow(built)
}
