/*
 * One span object that serves as both a leading margin span and a line height span on Spanned
 * text. chooseHeight reacts only to the line that ends at this span's end, and drawLeadingMargin
 * uses the layout to find the line holding the span's start.
 */
package obfuscated

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.LineHeightSpan

@ServiceMarker
class LeadingMarginLineSpan : LeadingMarginSpan, LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int, top: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        if (end == (text as Spanned).getSpanEnd(this)) {
            throw NullPointerException()
        }
    }

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int,
        baseline: Int, bottom: Int, text: CharSequence, start: Int,
        end: Int, first: Boolean, layout: Layout
    ) {
        layout.getLineForOffset((text as Spanned).getSpanStart(this))
        throw NullPointerException()
    }

    override fun getLeadingMargin(first: Boolean): Int = throw NullPointerException()

    companion object
}
