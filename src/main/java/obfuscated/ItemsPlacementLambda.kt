package obfuscated

import androidx.compose.ui.layout.Placeable

/**
 * Place two primary items side-by-side, and position the spacer
 * centered on the junction between them.
 */
private class ItemsPlacementLambda(
    private val items: List<Placeable>,
    private val spacerPlaceable: Placeable,
) : Function1<Placeable.PlacementScope, Unit> {

    /**
     * Expects at least two items; fewer throws IndexOutOfBoundsException, and any beyond the
     * second are ignored.
     */
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        val firstItem = items[0]
        // The second item and spacer use placeRelative, so like the first item they
        // are mirrored in right-to-left layouts.
        val secondItem = items[1]

        // Place first item at start (relative to layout direction)
        firstItem.placeRelative(x = 0, y = 0)

        // Place second item offset by the width of the first item
        secondItem.placeRelative(x = items[0].width, y = 0)

        // Place spacer centered on the exact junction of the two items
        spacerPlaceable.placeRelative(
            x = items[0].width - spacerPlaceable.width / 2,
            y = 0
        )
    }
}
