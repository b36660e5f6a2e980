/*
 * Layout modifier that reports the fixed width value as its minimum intrinsic width, while real
 * measurement ignores that width and sizes itself to the child.
 */
package obfuscated

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class FixedWidthLayoutModifier(
    @JvmField val width: Float
) : LayoutSizeModifier {
    override fun minIntrinsicWidth(
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        i: Int
    ): Int {
        // toInt truncates toward zero, so a width of 12.9 reports 12; the i argument is not used.
        return this.width.toInt()
    }

    override fun measure(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The child is measured with the incoming constraints unchanged and placed at the origin,
        // so the layout takes exactly the child's size.
        val placeable = measurable.measure(constraints)

        return measureScope.layout(
            placeable.width,
            placeable.height
        ) {
            placeable.place(0, 0)
        }
    }
}
