/*
 * Draws a speech-bubble background with an arrow behind its children. Styling is read from the
 * BubbleLayout attributes once in init, where the optional extra padding is also added to the
 * view's padding. After every layout pass, onLayout passes the padded content bounds to
 * updateBubble, which recentres the arrow for the centred directions and installs a new Bubble
 * drawable as the background.
 */
package de.talvovio.meincongstar.shared.ui.customviews

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.ui.customviews.Bubble.ArrowDirection
import de.talvovio.meincongstar.shared.util.ActivityLookup

class BubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_SIZE = 8
    }

    private val borderWidth: Float
    private val arrowHeight: Float
    private val arrowWidth: Float
    private var arrowOffset: Float
    private val backgroundColor: Int
    private val padding: Float
    private val borderColor: Int
    private val shadowSpacing: Float
    private val cornerRadius: Float
    private val shadowEnabled: Boolean
    private val arrowDirection: ArrowDirection

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout)
        arrowWidth = attributes.getDimension(3, ActivityLookup.dpToPx(DEFAULT_SIZE.toFloat(), context.resources))
        arrowHeight = attributes.getDimension(1, ActivityLookup.dpToPx(DEFAULT_SIZE.toFloat(), context.resources))
        borderWidth = attributes.getDimension(5, 0f)
        // The default offset is DEFAULT_SIZE + 4, which is 12 dp converted to pixels.
        arrowOffset = attributes.getDimension(2, ActivityLookup.dpToPx((DEFAULT_SIZE + 4).toFloat(), context.resources))
        backgroundColor = attributes.getColor(4, 0x00000000)
        // A value of -1 means no extra padding, because applyPadding only adds positive values.
        padding = attributes.getDimension(10, -1f)
        borderColor = attributes.getColor(8, -1)
        shadowSpacing = attributes.getDimension(6, 4f)
        cornerRadius = attributes.getDimension(7, 10f)
        shadowEnabled = attributes.getBoolean(9, false)
        arrowDirection = ArrowDirection.fromInt(
            attributes.getInt(
                0,
                ArrowDirection.LEFT.value
            )
        )
        // The TypedArray is recycled here, so no attribute may be read after this point.
        attributes.recycle()
        applyPadding()
    }

    private fun updateBubble(x0: Int, x1: Int, y0: Int, y1: Int) {
        // Empty or inverted bounds are skipped, for example when the padding is larger than the
        // view.
        if (x1 >= x0 && y1 >= y0) {
            // The padding is saved because assigning a background can replace it with the
            // drawable's padding; the saved values are restored right after the assignment.
            val paddingLeft = paddingLeft
            val paddingRight = paddingRight
            val paddingTop = paddingTop
            val paddingBottom = paddingBottom

            val rect = RectF(x0.toFloat(), y0.toFloat(), x1.toFloat(), y1.toFloat())
            when (arrowDirection) {
                // Centres the arrow along its side: bounds y0 = 10 and y1 = 110 with an
                // arrowHeight of 16 give an offset of (100 - 16) / 2 = 42.
                ArrowDirection.LEFT_CENTER, ArrowDirection.RIGHT_CENTER -> arrowOffset = (y1 - y0 - arrowHeight) / 2
                ArrowDirection.TOP_CENTER, ArrowDirection.BOTTOM_CENTER -> arrowOffset = (x1 - x0 - arrowWidth) / 2
                else -> {
                    // Do nothing
                }
            }
            background = Bubble(
                rect, arrowWidth, borderWidth, arrowHeight, arrowOffset, padding, borderColor, shadowEnabled,
                cornerRadius, shadowSpacing, backgroundColor, arrowDirection
            )
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    private fun applyPadding() {
        var paddingLeft = paddingLeft
        var paddingRight = paddingRight
        var paddingTop = paddingTop
        var paddingBottom = paddingBottom

        // The same amount is added to all four sides. With an existing padding of 8 and a padding
        // of 12.5, each side becomes 20, because toInt truncates.
        if (padding > 0) {
            paddingLeft += padding.toInt()
            paddingRight += padding.toInt()
            paddingTop += padding.toInt()
            paddingBottom += padding.toInt()
        }

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The bounds are the content area inside the padding, so the bubble is rebuilt at each
        // layout to match the current size.
        updateBubble(paddingLeft, width - paddingRight, paddingTop, height - paddingBottom)
    }
}
