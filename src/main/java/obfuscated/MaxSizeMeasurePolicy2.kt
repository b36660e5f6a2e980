/*
 * Measures every child with the parent's constraints unchanged, places them all at the top-left
 * origin, and sizes the layout to the widest child width and tallest child height. Zero children
 * give a 0x0 layout; a single child skips the max loop.
 */
package obfuscated

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

object MaxSizeMeasurePolicy2 : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        return when (measurables.size) {
            0 -> layout(0, 0) {}
            1 -> {
                val childPlaceable = measurables[0].measure(constraints)
                layout(childPlaceable.width, childPlaceable.height) {
                    childPlaceable.placeRelative(0, 0)
                }
            }
            else -> {
                val placeables = measurables.map { it.measure(constraints) }

                var maxWidth = 0
                var maxHeight = 0

                for (placeable in placeables) {
                    maxWidth = max(maxWidth, placeable.width)
                    maxHeight = max(maxHeight, placeable.height)
                }

                // The two maxima may come from different children: children of 40x10 and 20x30
                // give a 40x30 layout, and later children draw over earlier ones.
                layout(maxWidth, maxHeight) {
                    placeables.forEach { placeable ->
                        placeable.placeRelative(0, 0)
                    }
                }
            }
        }
    }
}
