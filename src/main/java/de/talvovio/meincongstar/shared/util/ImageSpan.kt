package de.talvovio.meincongstar.shared.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable

/**
 * An image span over a text that draws the drawable, then [spacing] pixels, then the spanned text
 * on the same line; the drawable is centred on the line.
 */
class ImageSpan(drawable: Drawable, private val spacing: Int) :
    android.text.style.ImageSpan(drawable.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        super.getSize(paint, text, start, end, fm) + spacing +
            (text?.let { paint.measureText(it, start, end).toInt() } ?: 0)

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        canvas.save()
        canvas.translate(x, (top + bottom - d.bounds.height()) / 2f)
        d.draw(canvas)
        canvas.restore()
        canvas.drawText(text ?: return, start, end, x + d.bounds.width() + spacing, y.toFloat(), paint)
    }
}
