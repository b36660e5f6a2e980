/*
 * Hosts layer views while hiding them from ordinary ViewGroup logic: it reports no children,
 * measures to zero, and draws all children only when some child has c set, exposing the true count
 * just during that draw.
 */
package obfuscated

import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewLayer

open class LayerViewGroup protected constructor() : ViewGroup(null) {
    var isDispatchingDraw = false

    override fun dispatchDraw(canvas: Canvas) {
        // super.getChildCount bypasses the override, which would return 0 here.
        val count = super.getChildCount()
        for (index in 0 until count) {
            // Any child that is not a ViewLayer makes this cast throw.
            val child = getChildAt(index) as ViewLayer
            if (child.c) {
                isDispatchingDraw = true
                try {
                    super.dispatchDraw(canvas)
                } finally {
                    isDispatchingDraw = false
                }
                break
            }
        }
    }

    // Children are only reported while drawing
    override fun getChildCount(): Int {
        if (isDispatchingDraw) {
            return super.getChildCount()
        }
        return 0
    }

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = Unit

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    final override fun requestLayout() {
        // no-op
    }
}
