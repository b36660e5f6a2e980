package de.talvovio.meincongstar.features.activatesim.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import de.talvovio.meincongstar.shared.util.ActivityLookup.dpToPx

/**
 * Draws a transparent rounded rectangle into the view, marking the area of the camera preview
 * where the activation card is expected.
 */
class ScannerGraphic(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Height-to-width ratio of the card we want to scan
     */
    private val aspectRatio = 0.635F

    init {
        init()
    }

    private fun init() {
        // software layer, so the CLEAR transfer mode clears the drawn area
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * The first pass sets measuredWidth; the second fixes the height to it, e.g. 1000 px wide
     * gives 635 px high.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // auto-adjust the view's height by the specified aspectRatio
        val adjustedHeight = (measuredWidth * aspectRatio).toInt()
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(adjustedHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // the rectangle is 16dp narrower than the view so it doesn't touch the view's side edges
        val horizontalEdgeMargin = dpToPx(16f, resources)
        // The rectangle keeps the full height and is 16dp narrower, centred with 8dp on each side,
        // so top is always 0.
        val width = width.toFloat() - horizontalEdgeMargin
        val height = height.toFloat()
        val left = (this.width - width) / 2
        val top = (this.height - height) / 2
        val square = RectF(left, top, left + width, top + height)

        // A new Paint is made on every draw.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL

        // clear the rectangle so it becomes transparent, while its surrounding stays visible
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        val cornerRadius = dpToPx(6f, resources)
        canvas.drawRoundRect(square, cornerRadius, cornerRadius, paint)
    }
}
