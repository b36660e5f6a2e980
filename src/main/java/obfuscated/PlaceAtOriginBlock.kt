/*
 * Holds one Placeable and, when invoked with a placement scope, hands the scope, that Placeable
 * and offsets 0 and 0 to PlacementScope.p.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable

internal class PlaceAtOriginBlock(private val thisRun: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        Placeable.PlacementScope.p(scope, thisRun, 0, 0)
    }
}
