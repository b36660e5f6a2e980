/*
 * Supplies a placement lambda that puts every placeable at the parent's top-left origin, stacking
 * them.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable

@GeneratedMarker
internal class PlaceablesPlacementBlock(
    private val placeables: List<Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(
        scope: Placeable.PlacementScope,
    ) {
        for (placeable in placeables) {
            with(scope) {
                // Each placeable goes at (0, 0), so the list order decides which one overlaps
                // which.
                placeable.place(
                    x = 0,
                    y = 0,
                )
            }
        }
    }
}
