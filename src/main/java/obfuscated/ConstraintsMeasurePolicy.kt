/*
 * Measures to the maximum width and height when the constraints bound them, and to zero on an
 * unbounded axis, then places content through FactoryDispatcher using the private placeOrder
 * value.
 */
package obfuscated

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable

internal object ConstraintsMeasurePolicy : TransitionSpec {
    override fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        // An unbounded width gives 0 rather than an infinite size.
        val maxWidth = if (SizeUtils.hasBoundedWidth(constraints)) SizeUtils.maxWidth(constraints) else 0
        val maxHeight = if (SizeUtils.hasBoundedHeight(constraints)) SizeUtils.maxHeight(constraints) else 0

        return scope.layout(maxWidth, maxHeight, placementBlock = FactoryDispatcher(ConstraintsMeasurePolicy.placeOrder))
    }

    private val placeOrder = 21
}
