package obfuscated

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * A span to move the last line that has ellipsis to the end of text. It is only moved if it has
 * ellipsis, otherwise no indent is added.
 */
class EllipsisLeadingMarginSpan : LeadingMarginSpan {
    /**
     * No margin is reserved, so text wraps as if the span were absent and only drawing is shifted.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        leftMargin: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null || paint == null) return
        val line = layout.getLineForOffset(start)
        // Only the last line is moved, and only when it was ellipsized; all other lines draw in
        // place.
        if (line == layout.lineCount - 1) {
            if (layout.getEllipsisCount(line) > 0) {
                // The shift is the line's start plus its width, e.g. 12 + 180 translates the
                // canvas by 192.
                val margin = layout.getStart(line, paint) + layout.getWidth(line, paint)
                if (margin == 0f) return
                canvas!!.translate(margin, 0f)
            }
        }
    }
}
