/*
 * Runs placement for a tab's four pieces: the indicator, label, icon and indicator ripple. Each
 * arrives already measured, with its x and y computed elsewhere, and this block only hands them
 * on. When invoked with a placement scope, it passes each placeable with its stored position to
 * PlacementScope.r.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.functions.Function1

/**
 * Places the indicator, label, icon and indicator ripple at their computed positions.
 */
internal class PlaceTabContentsBlock(
    private val indicatorPlaceable: Placeable,
    private val indicatorX: Int,
    private val indicatorY: Int,
    private val labelPlaceable: Placeable,
    private val labelX: Int,
    private val labelY: Int,
    private val iconPlaceable: Placeable,
    private val iconX: Int,
    private val iconY: Int,
    private val indicatorRipplePlaceable: Placeable,
    private val rippleX: Int,
    private val rippleY: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // The calls run in a fixed order of indicator, label, icon, then ripple.
        Placeable.PlacementScope.r(scope, indicatorPlaceable, indicatorX, indicatorY)
        Placeable.PlacementScope.r(scope, labelPlaceable, labelX, labelY)
        Placeable.PlacementScope.r(scope, iconPlaceable, iconX, iconY)
        Placeable.PlacementScope.r(scope, indicatorRipplePlaceable, rippleX, rippleY)
    }
}
