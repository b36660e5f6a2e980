/*
 * Lays out a row's items side by side at y zero, starting at the padding and advancing x by each
 * item's width.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.util.fastForEach
import kotlin.jvm.internal.Ref

internal class RowItemPlacer(
    private val barHorizontalPadding: Ref.IntRef,
    private val itemsPlaceables: ArrayList<Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            // The padding is read from the shared ref when placement runs; for example, a padding
            // of 8 with widths 40 and 60 places items at 8 and 48.
            var x = barHorizontalPadding.element
            itemsPlaceables.fastForEach {
                it.placeRelative(x, 0)
                x += it.width
            }
        }
    }
}
