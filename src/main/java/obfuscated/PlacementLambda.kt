/*
 * Placement block that hands its single placeable to PlacementScope.r with coordinates 0, 0.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class PlacementLambda(private val placeable: Placeable) :
    (PlacementScope) -> Unit {
    public override fun invoke(receiver: PlacementScope): Unit =
        PlacementScope.r(receiver, placeable, 0, 0)
}
