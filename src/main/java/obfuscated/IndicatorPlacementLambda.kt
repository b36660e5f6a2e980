/*
 * Places three already measured children (indicator, icon, indicator ripple) at x/y offsets that
 * the caller computed beforehand. The placements run in a fixed order, indicator first, then icon,
 * then ripple. Each child uses only its own pair of coordinates.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable

internal class IndicatorPlacementLambda(private val indicatorX: Int, private val indicatorY: Int, private val iconX: Int, private val iconY: Int, private val rippleX: Int, private val rippleY: Int, private val indicatorPlaceable: androidx.compose.ui.layout.Placeable, private val iconPlaceable: androidx.compose.ui.layout.Placeable, private val indicatorRipplePlaceable: androidx.compose.ui.layout.Placeable) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        Placeable.PlacementScope.r(scope, indicatorPlaceable, indicatorX, indicatorY)

        Placeable.PlacementScope.r(scope, iconPlaceable, iconX, iconY)

        Placeable.PlacementScope.r(scope, indicatorRipplePlaceable, rippleX, rippleY)
    }
}
