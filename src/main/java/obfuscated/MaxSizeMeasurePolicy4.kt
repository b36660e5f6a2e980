/*
 * Stacks all children at the top-left corner, measuring each with the incoming constraints
 * unchanged and sizing the layout to fit the largest child in each dimension.
 */
package obfuscated

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal object MaxSizeMeasurePolicy4 : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        return when (measurables.size) {
            // With no children the layout is zero-sized and nothing is placed.
            0 -> {
                layout(0, 0) {}
            }
            // A single child avoids the list and takes its own measured size.
            1 -> {
                val placeable = measurables[0].measure(constraints)
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
            else -> {
                val placeables = ArrayList<Placeable>(measurables.size)
                var width = 0
                var height = 0

                // Width and height keep separate maxima, so children of 100x20 and 40x60 give a
                // 100x60 layout.
                measurables.forEach { measurable ->
                    val placeable = measurable.measure(constraints)
                    width = maxOf(width, placeable.width)
                    height = maxOf(height, placeable.height)
                    placeables.add(placeable)
                }

                // Every child is placed at the origin in list order, so the children overlap.
                layout(width, height) {
                    placeables.forEach { placeable ->
                        placeable.place(0, 0)
                    }
                }
            }
        }
    }
}
