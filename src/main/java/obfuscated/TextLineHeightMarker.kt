/*
 * Provides a LineHeightSpan whose chooseHeight rewrites each line's font metrics bottom. It also
 * holds a companion helper that reads the first line's geometry for a text range and logs any
 * failure, together with the text's runtime class and its contents.
 */
package obfuscated

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LineHeightSpan

@ObfDont
internal class TextLineHeightMarker : LineHeightSpan {
    @IdentifierWrapper
    companion object {
        fun mark(
            canvas: Canvas, text: Spanned, layout: Layout, start: Int, end: Int
        ) {
            try {
                val firstLine: Int = layout.getLineForOffset(start)
                val lastLine: Int = layout.getLineForOffset(end)
                val bottom = layout.getLineBottom(firstLine)
                val nextTop = layout.getLineTop(firstLine + 1)
                val top = layout.getLineTop(firstLine)
                val xStart: Float = layout.getLineLeft(firstLine)
                val xEnd: Float = layout.getLineRight(firstLine)
                val startOffset = layout.getLineStart(firstLine)
                val endOffset = layout.getLineEnd(firstLine)
                val paint = layout.paint
                // Marking always fails here and ends in the log below
                throw NullPointerException()
            } catch (e: Throwable) {
                // Any Throwable raised by the layout lookups is also caught here, so mark never
                // throws back to its caller.
                Logger.logException(
                    e, "Failed to mark text, textClass=${
                        text::class
                    }, text=${text}"

                )
            }
        }
    }
    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        val desiredLineHeight = 0
        // Because desiredLineHeight is 0, the product is 0.0 and truncates to 0, so bottom is set
        // equal to top. The ascent, descent and other metrics fields are left unchanged.
        fm.bottom = fm.top + (desiredLineHeight * 1.31).toInt()
    }
}
