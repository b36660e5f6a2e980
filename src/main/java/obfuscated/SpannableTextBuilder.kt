/*
 * Collects text and formatting spans in a SpannableStringBuilder behind the EditableText
 * interface. Strings go in through insertText, and spans are set, queried and removed directly on
 * the builder. A SpanVisitor built over this instance is returned as the selection.
 */
package obfuscated

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.style.ParagraphStyle

@Retained
@SourceInfo
class SpannableTextBuilder(resources: Resources) : EditableText {
    val text = SpannableStringBuilder()
    /**
     * Constructed once, with this instance and the resources, and returned by every getSelection
     * call.
     */
    val spanVisitor = SpanVisitor(this, resources)

    // Every appended character is written as a line break.
    override fun append(text: Char) {
        this.text.append('\n')
    }

    override fun insertText(text: String) {
        this.text.append(text)
    }

    override fun get(index: Int): Char = text[index]

    /**
     * The search always starts at index 0, so every span of the given type that overlaps the range
     * from 0 to end is returned.
     */
    override fun getSpans(end: Int, type: Class<*>): List<Any?> {
        val spans = text.getSpans(0, end, type)
        return spans.toList()
    }

    override val length: Int
        get() = text.length

    override fun removeSpan(span: Any) = text.removeSpan(span)

    override fun setSpan(mark: Any, start: Int, end: Int, flags: Int) {
        text.setSpan(mark, start, end, flags)
    }

    override fun getSelection(): SpanVisitor = spanVisitor

    override fun getSpanStart(span: Any): Int = text.getSpanStart(span)

    /**
     * Returns where the given paragraph span ends, using getSpanEnd; the result is -1 if the span
     * is not attached.
     */
    override fun getParagraphEnd(span: ParagraphStyle): Int = text.getSpanEnd(span)
}
