/*
 * Picks the annotation ranges of an AnnotatedText that touch a span, optionally filtered by a
 * predicate on each item, and rebases them so the span starts at 0.
 */
package obfuscated

object TextRangeFilter {
    val EMPTY = AnnotatedText("")

    /**
     * Returns the ranges that overlap [start, end), clipped to it and shifted so that
     * [start] becomes 0; null when the span is empty or there are no ranges.
     */
    fun filterRanges(
        annotatedText: AnnotatedText,
        start: Int,
        end: Int,
        predicate: ((AnnotatedText.Annotation) -> Boolean)?
    ): List<AnnotatedText.Range>? {
        if (start == end) {
            return null
        }
        val ranges = annotatedText.annotations ?: return null
        // A span from 0 to at least the text length returns the ranges without clipping or
        // shifting.
        if (start == 0 && end >= annotatedText.text.length) {
            if (predicate == null) {
                return ranges
            }
            return ranges.filter { predicate(it.item) }
        }
        // Range 2..8 against span [5, 10) clips to 5..8 and becomes 0..3, keeping its tag. Range
        // 12..15 fails rangesOverlap and is dropped.
        return ranges.mapNotNull { e1 ->
            e1.takeIf {
                (predicate?.invoke(it.item) ?: true) && rangesOverlap(start, end, it.start, it.end)
            }?.let { e2 ->
                e2.tag.let { rd ->
                    e2.item.let { a ->
                        RangeUtils.clampInt(e2.start, start, end).let { low ->
                            RangeUtils.clampInt(e2.end, start, end).let { high ->
                                AnnotatedText.Range(
                                    a, low - start, high - start, rd
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun rangesOverlap(start: Int, end: Int, rangeStart: Int, rangeEnd: Int): Boolean {
        // Checks half-open overlap, and also accepts the case where either span is empty and both
        // start at the same point. So [0,3) and [3,5) do not overlap, but [3,3) and [3,5) do.
        return ((start < rangeEnd) && (rangeStart < end)) || ((start == end) || (rangeStart == rangeEnd)) && (start == rangeStart)
    }
}
