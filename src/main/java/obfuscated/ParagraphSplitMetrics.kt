/*
 * Splits an annotated text into one measurable unit per paragraph and answers queries across all
 * of them. The constructor sorts the paragraph-style ranges by start and flattens their nesting
 * into consecutive ranges. Each range carries the default paragraph style merged with every
 * enclosing style, and default-styled ranges fill uncovered stretches. Each flat range then gets
 * its substring, its spans, placeholders shifted to local offsets, and a ParagraphMetrics. minimum
 * and maximum are computed lazily by IntrinsicsInitializer, and isEnabled asks each paragraph in
 * turn.
 */
package obfuscated

import androidx.compose.runtime.Immutable
import java.util.ArrayList

@ClassMarker
@Immutable
class ParagraphSplitMetrics(
    @JvmField val text: SourceUrlFragment,
    style: TypeStyle,
    @JvmField val placeholders: List<SourceUrlFragment.Range<Any?>>,
    density: ScreenDensity,
    fontResolver: FontResolvers.Resolver,
) : FloatRangeProvider {

    /**
     * lazy with LazyThreadSafetyMode.NONE takes no lock; the initializer runs on the first read of
     * minimum.
     */
    @JvmField
    val minimumHolder: Any = lazy(LazyThreadSafetyMode.NONE, IntrinsicsInitializer(this, 0))

    @JvmField
    val maximumHolder: Any = lazy(LazyThreadSafetyMode.NONE, IntrinsicsInitializer(this, 1))

    @JvmField
    val paragraphs: ArrayList<ParagraphMetricsRange>

    init {
        // Splits the text into paragraph ranges, merging nested paragraph styles with the default one.
        val ranges = text.paragraphRanges
        // Ranges are handled in start order through RangeStartOrder; a null list yields only
        // default-styled ranges.
        val sorted: List<SourceUrlFragment.Range<Any?>> = ranges?.sortedWith(RangeStartOrder()) ?: emptyList()
        val resolved = ArrayList<SourceUrlFragment.Range<Any?>>()
        // stack holds the open ranges, innermost last; lastEnd is where the next emitted range
        // begins.
        val stack = ArrayDeque<SourceUrlFragment.Range<Any?>>()
        var index = 0
        var lastEnd = 0
        var defaultStyle: BlockStyle
        while (true) {
            defaultStyle = style.paragraphStyle
            if (index >= sorted.size) {
                break
            }
            val range = sorted[index]
            val merged = SourceUrlFragment.Range.copyWith(range, defaultStyle.merge(range.item as BlockStyle), 0, 0, 14)
            var start: Int
            // Closes open ranges that end before the new start and emits the part of each not yet
            // emitted. Example with text length 10, A [0,10) and B [2,5): at B, [0,2) is emitted
            // with A's style and B is pushed with A merged in. The final flush then emits [2,5)
            // with A+B and [5,10) with A.
            while (true) {
                start = merged.start
                if (lastEnd >= start || stack.isEmpty()) {
                    break
                }
                val top = stack.last()
                val topEnd = top.end
                val topItem = top.item
                if (start < topEnd) {
                    resolved.add(SourceUrlFragment.Range(lastEnd, start, topItem))
                    lastEnd = start
                    continue
                }
                resolved.add(SourceUrlFragment.Range(lastEnd, topEnd, topItem))
                // Pops every stacked range that shares the closed range's end, since they finish
                // at the same offset.
                while (true) {
                    val empty = stack.isEmpty()
                    lastEnd = top.end
                    if (empty || lastEnd != stack.last().end) {
                        break
                    }
                    stack.removeLast()
                }
            }
            // A stretch no open range covers gets the default style.
            if (lastEnd < start) {
                resolved.add(SourceUrlFragment.Range(lastEnd, start, defaultStyle))
                lastEnd = start
            }
            val top = stack.lastOrNull()
            val item = merged.item
            val end = merged.end
            if (top != null) {
                val topEnd = top.end
                val topItem = top.item
                val topStart = top.start
                // A range with identical bounds merges into the open one instead of nesting.
                if (topStart == start && topEnd == end) {
                    stack.removeLast()
                    val combined = (topItem as BlockStyle).merge(item as BlockStyle)
                    stack.addLast(SourceUrlFragment.Range(start, end, combined))
                } else if (topStart == topEnd) {
                    resolved.add(SourceUrlFragment.Range(topStart, topEnd, topItem))
                    stack.removeLast()
                    stack.addLast(SourceUrlFragment.Range(start, end, item))
                } else {
                    // A new range must fit inside the open one: top [0,5) with new [3,8) throws
                    // IllegalArgumentException.
                    if (topEnd < end) {
                        throw IllegalArgumentException()
                    }
                    // The nested range carries the enclosing style merged under its own, so inner
                    // paragraphs inherit outer settings.
                    val combined = (topItem as BlockStyle).merge(item as BlockStyle)
                    stack.addLast(SourceUrlFragment.Range(start, end, combined))
                }
            } else {
                stack.addLast(SourceUrlFragment.Range(start, end, item))
            }
            index++
        }
        var fullText: String
        while (true) {
            fullText = text.text
            if (lastEnd > fullText.length || stack.isEmpty()) {
                break
            }
            val top = stack.last()
            val item = top.item
            val end = top.end
            resolved.add(SourceUrlFragment.Range(lastEnd, end, item))
            while (!stack.isEmpty() && end == stack.last().end) {
                stack.removeLast()
            }
            lastEnd = end
        }
        if (lastEnd < fullText.length) {
            val length = fullText.length
            resolved.add(SourceUrlFragment.Range(lastEnd, length, defaultStyle))
        }
        // Guarantees at least one paragraph, for example for empty text with no ranges, so
        // paragraphs is never empty.
        if (resolved.isEmpty()) {
            resolved.add(SourceUrlFragment.Range(0, 0, defaultStyle))
        }
        val result = ArrayList<ParagraphMetricsRange>(resolved.size)
        for (i in 0 until resolved.size) {
            val range = resolved[i]
            val start = range.start
            val end = range.end
            val paragraphText = if (start != end) {
                fullText.substring(start, end)
            } else {
                ""
            }
            // Spans inside [start, end) from SourceUrlFragments.rangesIn, or none when it returns
            // null.
            val spans = SourceUrlFragments.rangesIn(text, start, end, RangeFilter(14)) ?: emptyList()
            val paragraph = SourceUrlFragment(paragraphText, spans)
            var paragraphStyle = range.item as BlockStyle
            // An unspecified direction is taken from the default paragraph style; every other
            // field is kept.
            if (paragraphStyle.direction == Directions.unspecified) {
                paragraphStyle = BlockStyle(
                    paragraphStyle.alignment,
                    defaultStyle.direction,
                    paragraphStyle.lineHeight,
                    paragraphStyle.indent,
                    paragraphStyle.platform,
                    paragraphStyle.lineHeightMode,
                    paragraphStyle.lineBreak,
                    paragraphStyle.hyphenation,
                    paragraphStyle.motion
                )
            }
            val mergedStyle = TypeStyle(style.spanStyle, defaultStyle.merge(paragraphStyle))
            val spanRanges = paragraph.spanRanges ?: emptyList()
            val localPlaceholders = ArrayList<SourceUrlFragment.Range<Any?>>(placeholders.size)
            for (j in 0 until placeholders.size) {
                val placeholder = placeholders[j]
                val placeholderEnd = placeholder.end
                // A placeholder that overlaps this paragraph must lie fully inside it, or
                // Checks.fail is called. Kept placeholders are shifted to local offsets: [7,8) in
                // a paragraph starting at 5 becomes [2,3).
                if (SourceUrlFragments.intersects(start, end, placeholder.start, placeholderEnd)) {
                    val placeholderStart = placeholder.start
                    if (start > placeholderStart || placeholderEnd > end) {
                        Checks.fail("placeholder can not overlap with paragraph.")
                    }
                    localPlaceholders.add(
                        SourceUrlFragment.Range(placeholderStart - start, placeholderEnd - start, placeholder.item)
                    )
                }
            }
            val metrics = ParagraphMetrics(paragraphText, mergedStyle, spanRanges, localPlaceholders, fontResolver, density)
            result.add(ParagraphMetricsRange(metrics, start, end))
        }
        paragraphs = result
    }

    /**
     * Returns true at the first paragraph whose metrics report enabled, and false only when none
     * do.
     */
    override fun isEnabled(): Boolean {
        for (i in 0 until paragraphs.size) {
            if (paragraphs[i].metrics.isEnabled()) {
                return true
            }
        }
        return false
    }

    override val minimum: Float
        get() {
            return ((minimumHolder as Lazy<*>).value as Number).toFloat()
        }
    override val maximum: Float
        get() {
            return ((maximumHolder as Lazy<*>).value as Number).toFloat()
        }
}
