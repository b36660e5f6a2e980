package obfuscated

import androidx.compose.ui.text.TextRange

/**
     * Shifts the specified text range, given by [r]:[TextRange.start]..[TextRange.end], to
     * preserve the same logical position within the text, given that the region [from]..[to]
     * was replaced by [delta] characters.
     *
     * @param from The index (inclusive) starting from which [delta] characters were inserted.
     * @param to The exclusive end index of the deleted region.
     * @param delta The number of characters inserted.
     * @param r The range to shift.
     */
    fun shiftRange(from: Int, to: Int, delta: Int, r: TextRange): TextRange {
        var start = r.start
        var end = r.end
        // Ranges ending before from are left untouched, e.g. 0..2 with from 3.
        if (end < from) return r
        // Net length change; replacing 3..7 with 2 characters gives 2 - 4 = -2.
        val adjustDelta = delta - (to - from)

        // Branches are checked in order, so a range enclosing the region never reaches the overlap
        // cases.
        when {
            (start <= from && to <= end) -> {
                // Selection fully encloses the deleted region.
                // Shift the end of the selection by the length change;
                // a collapsed selection moves along with it.
                if (start == end) start += adjustDelta
                end += adjustDelta
            }

            (start > from && end < to) -> {
                // Selection is a subregion of the removed segment.
                // Squash it to cursor position at "from".
                start = from + delta
                // Both ends become equal, leaving a collapsed cursor.
                end = start
            }

            (start < to) -> {
                // Selection overlaps the deleted region at one edge
                if (from < start) {
                    // Overlapping deletion, shift start to the deletion start, i.e. to "from".
                    start = from + delta
                    // shift end to maintain the same selection length. delta here is "new content" - "removed content".
                    end += delta - (to - from)
                } else {
                    // Selection ends inside the deleted region, cut its end at "from".
                    end = from
                }
            }

            else -> {
                // else start >= to, after the end of deleted region, shift both indices.
                start += adjustDelta
                // Example: 10..12 after replacing 3..7 with 2 characters becomes 8..10.
                end += adjustDelta
            }
        }
        return TextRange(start, end)
    }
