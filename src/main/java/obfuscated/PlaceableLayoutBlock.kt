/*
 * A placement block that places the given Placeable at offset zero, zero within whatever
 * PlacementScope runs it.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable

internal class PlaceableLayoutBlock(
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(block: Placeable.PlacementScope) = with(block) { placeable.place(0, 0) }
}
