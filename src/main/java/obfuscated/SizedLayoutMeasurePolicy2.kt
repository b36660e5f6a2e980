/*
 * Measure policy that hands both sizing and placement to a ConstraintMeasurer, reading two state
 * values so that their changes trigger remeasurement.
 */
package obfuscated

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

internal class SizedLayoutMeasurePolicy2(
    private val widthState: State<Int>,
    private val sizing: ConstraintMeasurer,
    private val density: Density,
    private val heightState: State<Int>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Read so that measuring is redone when the state changes.
        widthState.value
        // Uses the density given at construction, not the measure scope's own, together with the
        // incoming constraints and layout direction.
        val size =
            sizing.measure(
                constraints = constraints,
                layoutDirection = layoutDirection,
                density = density,
                measurables = measurables,
            )
        heightState.value
        // The layout takes exactly the measurer's size, and placement reuses the same measurables
        // after measuring.
        return layout(size.width, size.height) {
            with(sizing) {
                placeChildren(measurables)
            }
        }
    }
}
