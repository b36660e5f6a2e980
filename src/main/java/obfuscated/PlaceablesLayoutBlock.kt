/*
 * Placement block that hands each placeable, in list order, to PlacementScope.p with coordinates
 * 0, 0.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

@SourceMarker
internal class PlaceablesLayoutBlock(private val placeables: ArrayList<Placeable>) :
    (PlacementScope) -> Unit {
    public override fun invoke(receiver: PlacementScope) {
        // Iterates by index over the list as it is when the block runs.
        for (i in 0 until placeables.size) {
            PlacementScope.p(receiver, placeables[i], 0, 0)
        }
    }
}
