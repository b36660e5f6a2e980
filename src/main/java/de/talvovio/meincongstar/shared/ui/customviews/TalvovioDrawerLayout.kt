/*
 * Lets the drawer layout be measured with wrap_content. When either dimension arrives as AT_MOST,
 * each child is measured with the incoming specs and both width and height are set to the largest
 * child values. Any AT_MOST mode is then turned into EXACTLY before DrawerLayout measures, because
 * DrawerLayout expects exact specs.
 */
package de.talvovio.meincongstar.shared.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout

class TalvovioDrawerLayout(context: Context, attrs: AttributeSet?) :
    DrawerLayout(context, attrs) {

    private fun measureChild(widthSpec: Int, heightSpec: Int, child: android.view.View): Pair<Int, Int> {
        child.measure(widthSpec, heightSpec)
        return child.measuredWidth to child.measuredHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = android.view.View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = android.view.View.MeasureSpec.getMode(heightMeasureSpec)

        val finalWidthSpans = android.view.View.MeasureSpec.getSize(widthMeasureSpec)
        val finalHeightSpans = android.view.View.MeasureSpec.getSize(heightMeasureSpec)

        var width = finalWidthSpans
        var height = finalHeightSpans

        // Both sizes are replaced even if only one mode is AT_MOST. A width of AT_MOST 1080 with
        // children 600 and 900 wide gives 900, and an EXACTLY height is also swapped for the
        // tallest child's height.
        if (widthMode == android.view.View.MeasureSpec.AT_MOST || heightMode == android.view.View.MeasureSpec.AT_MOST) {
            val childrenMeasurements = children.map { child ->
                measureChild(widthMeasureSpec, heightMeasureSpec, child)
            }
            width = childrenMeasurements.maxOf { it.first }

            height = childrenMeasurements.maxOf { it.second }
        }

        val newWidthMode: Int = if (widthMode == android.view.View.MeasureSpec.AT_MOST) {
            android.view.View.MeasureSpec.EXACTLY
        } else {
            // EXACTLY and UNSPECIFIED modes pass through unchanged.
            widthMode
        }

        val newHeightMode: Int = if (heightMode == android.view.View.MeasureSpec.AT_MOST) {
            android.view.View.MeasureSpec.EXACTLY
        } else {
            heightMode
        }
        super.onMeasure(
            android.view.View.MeasureSpec.makeMeasureSpec(width, newWidthMode),
            android.view.View.MeasureSpec.makeMeasureSpec(height, newHeightMode)
        )
    }
}
