/*
 * Measures the children of a circular layout. Children for which t.a gives neither
 * CircleSlot.Selector nor CircleSlot.InnerCircle are measured for the ring. The two slot children
 * are measured apart, all with the same loose constraints. A CircularPlaceLambda gets every
 * placeable, the pixel radius and the angle step, and positions them within a layout sized by
 * SizeUtils.width and height of the constraints.
 */
package obfuscated

import androidx.compose.ui.layout.M
import androidx.compose.ui.layout.t

@GeneratedMarker
internal class CircularLayoutPolicy(val radius: Float) : RowMeasurePolicy {
    public override fun measure(
        `$this$SubcomposeLayout`: M,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        val pxRadius = `$this$SubcomposeLayout`.t1(radius)
        val looseConstraints = SizeUtils.copy(constraints, 0, 0, 0, 0, 10)
        val circularPlaceables = measurables
            .filter { t.a(it) != CircleSlot.Selector && t.a(it) != CircleSlot.InnerCircle }
            .map { it.measure(looseConstraints) }
        // selector and inner circle are measured separately, outside the circle

        val selector =
            measurables.find { t.a(it) == CircleSlot.Selector }
        // find keeps only the first match, so any extra Selector or InnerCircle child is neither
        // placed on the ring nor measured.
        val innerCircle =
            measurables.find { t.a(it) == CircleSlot.InnerCircle }

        // Example: 8 ring children give a step of about 0.785 radians. With no ring children the
        // float division yields Infinity and does not throw.
        val srcStep = 6.2831855f /* 2 * PI */ / circularPlaceables.size

        val selectorPlaceable = selector?.measure(looseConstraints)
        val innerCirclePlaceable = innerCircle?.measure(looseConstraints)
        return M.q1(
            `$this$SubcomposeLayout`,
            SizeUtils.width(constraints),
            SizeUtils.height(constraints),
            CircularPlaceLambda(selectorPlaceable, circularPlaceables, innerCirclePlaceable, constraints, pxRadius, srcStep)
        )
    }
}
