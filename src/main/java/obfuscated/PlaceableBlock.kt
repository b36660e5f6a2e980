/*
 * Placement lambda that places the captured placeable at coordinates 0, 0.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable

internal class PlaceableBlock(private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.place(0, 0)
        }
    }
}
