/*
 * Moves a packed range to where it would sit once the span restrictTo is cut out. A range before
 * the span stays where it is, a range after the span shifts left by the span's length, and an
 * overlapping range shrinks or collapses onto a span boundary.
 */
package obfuscated

internal object TextRangeUtils2 {
    fun clampRange(target: Long, restrictTo: Long): Long {
        var newMin: Int
        var newMax: Int
        if (PackedRange.start(restrictTo) < PackedRange.end(target) && PackedRange.start(target) < PackedRange.end(restrictTo)) {
            if (PackedRange.contains(restrictTo, target)) {
                newMin = PackedRange.start(restrictTo)
                newMax = newMin
            } else if (PackedRange.contains(target, restrictTo)) {
                newMin = PackedRange.start(target)
                // Target 2..8 around restrictTo 4..6 loses the span's length and gives 2..6.
                newMax = PackedRange.end(target) - PackedRange.length(restrictTo)
            } else if (PackedRange.start(target) >= PackedRange.end(restrictTo) || PackedRange.start(restrictTo) > PackedRange.start(target)) {
                newMin = PackedRange.start(target)
                newMax = PackedRange.start(restrictTo)
            } else {
                // Target 4..8 with restrictTo 2..6 gives 2..4.
                newMin = PackedRange.start(restrictTo)
                newMax = PackedRange.end(target) - PackedRange.length(restrictTo)
            }
        } else if (PackedRange.end(target) > PackedRange.start(restrictTo)) {
            newMin = PackedRange.start(target) - PackedRange.length(restrictTo)
            newMax = PackedRange.end(target) - PackedRange.length(restrictTo)
        } else {
            newMin = PackedRange.start(target)
            newMax = PackedRange.end(target)
        }
        return TextRangeUtils.packRange(newMin, newMax)
    }
}
