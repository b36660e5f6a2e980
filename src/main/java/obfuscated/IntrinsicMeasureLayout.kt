/*
 * A container whose measure pass sizes itself to its children when either incoming spec is
 * AT_MOST. In that case it measures every child, takes the largest child width and the largest
 * child height, and hands them to the parent measure, turning each AT_MOST axis into EXACTLY. If
 * neither axis is AT_MOST, the incoming sizes and modes pass through unchanged.
 */
package obfuscated

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec
import androidx.core.view.children

import java.util.NoSuchElementException

@GeneratedMarker
@DataClassAnnotation
class IntrinsicMeasureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ContainerLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // Start from the incoming modes so that an axis which is not AT_MOST keeps its mode.
        var decoratedWidth = widthMode
        var decoratedHeight = heightMode

        // If only one axis is AT_MOST, the other still takes the child maximum as its size. For
        // example, width EXACTLY 500 and height AT_MOST 800 with children 120x40 and 200x60 become
        // EXACTLY 200 and EXACTLY 60.
        if (widthMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.AT_MOST) {
            // Measured (width, height) of every child; the largest of each wins.
            val cornerPoints = children.map { child ->
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                child.measuredWidth to child.measuredHeight
            }

            val widths = cornerPoints.iterator()
            // With no children the sequence is empty and this throws, so an AT_MOST spec on an
            // empty layout fails measurement.
            if (!widths.hasNext()) throw NoSuchElementException()
            width = widths.next().first
            while(widths.hasNext()) {
                val cp = widths.next().first
                if (width < cp) width = cp
            }

            val heights = cornerPoints.iterator()
            if (!heights.hasNext()) throw NoSuchElementException()
            height = heights.next().second
            while(heights.hasNext()) {
                val cp = heights.next().second
                if (height < cp) height = cp
            }

            decoratedWidth = if (widthMode == MeasureSpec.AT_MOST) {
                MeasureSpec.EXACTLY
            } else {
                widthMode
            }

            decoratedHeight = if (heightMode == MeasureSpec.AT_MOST) {
                MeasureSpec.EXACTLY
            } else {
                heightMode
            }
        }

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, decoratedWidth),
            MeasureSpec.makeMeasureSpec(height, decoratedHeight)
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
