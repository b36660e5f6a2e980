/*
 * Layout placement lambda for an optional indicator, an icon and a ripple. It hands each
 * placeable, with precomputed or centered x, y offsets, to PlacementScope.r, in the order
 * indicator, icon, ripple.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.functions.Function1

internal class IndicatorLayoutBlock(
    internal val iconX: Int,
    internal val iconY: Int,
    internal val rippleX: Int,
    internal val rippleY: Int,
    internal val width: Int,
    internal val height: Int,
    internal val indicatorPlaceable: Placeable?,
    internal val iconPlaceable: Placeable,
    internal val indicatorRipplePlaceable: Placeable
) : LambdaBase<UnitValue>(1), Function1<Placeable.PlacementScope, UnitValue> {

    override fun invoke(p1: Placeable.PlacementScope): UnitValue {
        val placementScope = p1
        val placeable = this.indicatorPlaceable
        // When there is no indicator placeable, only the icon and ripple calls happen.
        if (placeable != null) {
            val i = this.width
            val i3 = this.height
            // Centering offsets use integer division. Example: width 64 and indicator width 56
            // give x 4, and height 32 with indicator height 32 gives y 0.
            Placeable.PlacementScope.r(placementScope, placeable, (i - placeable.width) / 2, (i3 - placeable.height) / 2)
        }
        // The icon and ripple offsets are used exactly as given to the constructor.
        Placeable.PlacementScope.r(placementScope, this.iconPlaceable, this.iconX, this.iconY)
        Placeable.PlacementScope.r(placementScope, this.indicatorRipplePlaceable, this.rippleX, this.rippleY)
        return UnitValue.INSTANCE
    }
}
