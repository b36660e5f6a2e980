/*
 * Draws a bubble from a fixed rectangle. path() cuts the arrow's depth off the arrow side of that
 * rectangle, rounds the remaining box and merges in a triangle whose tip reaches the rectangle's
 * edge. draw fills that outline, then strokes it when a border is set. Both paints follow alpha
 * and colour filter changes.
 */
package de.talvovio.meincongstar.shared.ui.customviews

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * The background of [BubbleLayout]: a rounded box in [backgroundColor] with a border of
 * [borderWidth] in [borderColor] and an arrow of [arrowWidth] x [arrowHeight] on the side that
 * [arrowDirection] names, [arrowOffset] from that side's start; [shadowEnabled] adds a shadow of
 * [shadowSpacing].
 */
class Bubble(
    private val rect: RectF,
    private val arrowWidth: Float,
    private val borderWidth: Float,
    private val arrowHeight: Float,
    private val arrowOffset: Float,
    private val padding: Float,
    private val borderColor: Int,
    private val shadowEnabled: Boolean,
    private val cornerRadius: Float,
    private val shadowSpacing: Float,
    private val backgroundColor: Int,
    private val arrowDirection: ArrowDirection
) : Drawable() {

    /** The side the arrow stands on, with its attribute value; the CENTER ones center the arrow. */
    enum class ArrowDirection(val value: Int) {
        LEFT(0), RIGHT(1), TOP(2), BOTTOM(3), LEFT_CENTER(4), RIGHT_CENTER(5), TOP_CENTER(6), BOTTOM_CENTER(7);

        companion object {
            /** The direction of attribute value [value]; LEFT for an unknown one. */
            fun fromInt(value: Int): ArrowDirection = values().firstOrNull { it.value == value } ?: LEFT
        }
    }

    /**
     * The shadow has zero offset and is blurred by shadowSpacing, so it spreads evenly on every
     * side.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = backgroundColor
        if (shadowEnabled) setShadowLayer(shadowSpacing, 0f, 0f, 0x40000000)
    }
    /**
     * A stroke is centred on the path, so half of borderWidth falls outside the filled shape.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = borderColor
        strokeWidth = borderWidth
    }

    /**
     * Rebuilt from rect on every call, so the drawable's own bounds play no part. For example,
     * with TOP, rect (0,0,100,50), arrowWidth 20, arrowHeight 10 and arrowOffset 30, the box's top
     * becomes 10 and the arrow runs (30,10), (40,0), (50,10).
     */
    private fun path(): Path {
        val box = RectF(rect)
        // The CENTER values take the same branches as their sides, so the arrow's place along the
        // side comes from arrowOffset alone. On LEFT and RIGHT the arrow's depth is arrowWidth and
        // its base is arrowHeight; on TOP and BOTTOM it is the other way round.
        when (arrowDirection) {
            ArrowDirection.LEFT, ArrowDirection.LEFT_CENTER -> box.left += arrowWidth
            ArrowDirection.RIGHT, ArrowDirection.RIGHT_CENTER -> box.right -= arrowWidth
            ArrowDirection.TOP, ArrowDirection.TOP_CENTER -> box.top += arrowHeight
            ArrowDirection.BOTTOM, ArrowDirection.BOTTOM_CENTER -> box.bottom -= arrowHeight
        }
        val path = Path().apply { addRoundRect(box, cornerRadius, cornerRadius, Path.Direction.CW) }
        val arrow = Path()
        when (arrowDirection) {
            ArrowDirection.LEFT, ArrowDirection.LEFT_CENTER -> arrow.apply {
                moveTo(box.left, rect.top + arrowOffset); lineTo(rect.left, rect.top + arrowOffset + arrowHeight / 2)
                lineTo(box.left, rect.top + arrowOffset + arrowHeight)
            }
            ArrowDirection.RIGHT, ArrowDirection.RIGHT_CENTER -> arrow.apply {
                moveTo(box.right, rect.top + arrowOffset); lineTo(rect.right, rect.top + arrowOffset + arrowHeight / 2)
                lineTo(box.right, rect.top + arrowOffset + arrowHeight)
            }
            ArrowDirection.TOP, ArrowDirection.TOP_CENTER -> arrow.apply {
                moveTo(rect.left + arrowOffset, box.top); lineTo(rect.left + arrowOffset + arrowWidth / 2, rect.top)
                lineTo(rect.left + arrowOffset + arrowWidth, box.top)
            }
            ArrowDirection.BOTTOM, ArrowDirection.BOTTOM_CENTER -> arrow.apply {
                moveTo(rect.left + arrowOffset, box.bottom); lineTo(rect.left + arrowOffset + arrowWidth / 2, rect.bottom)
                lineTo(rect.left + arrowOffset + arrowWidth, box.bottom)
            }
        }
        arrow.close()
        // The union turns box and triangle into one outline, so the border has no line across the
        // arrow's base.
        path.op(arrow, Path.Op.UNION)
        return path
    }

    override fun draw(canvas: Canvas) {
        val path = path()
        canvas.drawPath(path, fillPaint)
        // A zero or negative borderWidth draws no border.
        if (borderWidth > 0) canvas.drawPath(path, borderPaint)
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        borderPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        borderPaint.colorFilter = colorFilter
    }

    /**
     * Always translucent, as the corners and the space beside the arrow stay transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
