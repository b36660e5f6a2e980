/*
 * Packs a start and end index into one Long, with start in the high 32 bits and end in the low 32.
 * It also clamps packed ranges and slices text with them.
 */
package obfuscated

@SerializationVersion object TextRangeUtils {
    @JvmStatic
    fun packRange(start: Int, end: Int): Long {
        // Negative values are reported before packing. Example: packRange(2, 5) is
        // 0x0000000200000005.
        if (start < 0 || end < 0) Requirements.reportIllegalArgument("start and end cannot be negative. [start: $start, end: $end]")
        return (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun coerceRange(max: Int, range: Long): Long {
        val start = (range shr 32).toInt().coerceAtLeast(0).coerceAtMost(max)
        val end = (range and 0xFFFFFFFF).toInt().coerceAtLeast(0).coerceAtMost(max)
        // Returns the same Long when clamping changed neither end, and otherwise repacks. Example:
        // max 4 and range (2, 7) gives (2, 4).
        return if (start == (range shr 32).toInt() && end == (range and 0xFFFFFFFF).toInt()) range
        else packRange(start, end)
    }

    @JvmStatic
    fun substring(range: Long, text: CharSequence): String {
        return text.subSequence(PackedRange.start(range), PackedRange.end(range)).toString()
    }
}
