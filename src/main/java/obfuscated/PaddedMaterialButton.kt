/*
 * A MaterialButton that recomputes its padding on every measure pass before the normal
 * measurement, and exposes an Emitter for itself through Emitters.forView.
 */
package obfuscated

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

class PaddedMaterialButton(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : MaterialButton(context, attrs, defStyleAttr), ComposeView2, DataSource2 {
    override val source: Emitter
        get() = Emitters.forView(this)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val strokeWidth = strokeWidth
        val wrapHeight = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
        val wrapWidth = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
        // Each axis that is not measured EXACTLY gets padding of 12 converted by
        // DisplayUnits.toPixels on top of the stroke width. With an exact width and a wrapping
        // height, the horizontal padding is strokeWidth and the vertical padding is strokeWidth
        // plus that padding.
        if (wrapHeight || wrapWidth) {
            val padding = DisplayUnits.toPixels(context, 12).toInt()
            val start = strokeWidth + (if (wrapWidth) padding else 0)
            val top = strokeWidth + (if (wrapHeight) padding else 0)
            setPadding(start, top, start, top)
        } else {
            setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
        }
        // Padding is set first so that super.onMeasure measures with it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
