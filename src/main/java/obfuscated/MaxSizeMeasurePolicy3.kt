/*
 * Measures every child with the incoming constraints and passes M.q1 the largest a_4 and b seen,
 * with a block that calls o at offset 0, 0 for each child. With no children, the size comes from
 * SizeUtils on the constraints instead.
 */
package obfuscated

import androidx.compose.ui.layout.M
import androidx.compose.ui.layout.e0

@AnnotationD
internal object MaxSizeMeasurePolicy3 : MeasurePolicy {
    override fun measure(
        m: M,
        measurables: List<Any?>,
        constraints: Long,
    ): MeasureResult {
        val placeables = ArrayList<e0>(measurables.size)
        var maxWidth = 0
        var maxHeight = 0
        for (i in 0 until measurables.size) {
            val measurable = measurables[i] as Measurable
            val placeable = measurable.measure(constraints)
            // Example: children with a_4, b of 40, 10 and 20, 30 give maxima 40 and 30.
            maxWidth = maxWidth.coerceAtLeast(placeable.a_4)
            maxHeight = maxHeight.coerceAtLeast(placeable.b)
            placeables += placeable
        }
        if (measurables.isEmpty()) {
            maxWidth = SizeUtils.width(constraints)
            maxHeight = SizeUtils.height(constraints)
        }
        return M.q1(m, maxWidth, maxHeight) { scope ->
            placeables.forEach {
                scope.o(it, 0, 0, 0f)
            }
            Unit
        }
    }
}
