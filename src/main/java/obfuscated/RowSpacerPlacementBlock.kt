/*
 * Lays out items[0] at the origin, items[1] at y = items[0].b, and the spacer straddling that
 * boundary, all at x 0.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable

internal class RowSpacerPlacementBlock(
    private val items: List<Placeable>,
    private val spacerPlaceable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Needs at least two items.
        Placeable.PlacementScope.p(scope, items[0], 0, 0)
        scope.o(
            items[1],
            0,
            items[0].b,
            0f,
        )
        // Centers on the boundary: items[0].b 40, spacer b 8 gives y 36.
        scope.o(
            spacerPlaceable,
            0,
            items[0].b - spacerPlaceable.b / 2,
            0f,
        )
    }
}
