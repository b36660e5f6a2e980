/*
 * Placement callback that calls placeItems on the given measurables within the measurer's scope,
 * using the PlacementScope it receives.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable.PlacementScope

internal class FlowMeasureBlock(
    private val measurer: ItemMeasurer,
    private val measurables: List<LayoutMeasurable>,
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        with(measurer) {
            scope.placeItems(measurables)
        }
    }
}
