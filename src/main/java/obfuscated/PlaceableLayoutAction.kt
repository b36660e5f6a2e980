/*
 * Placement block that places its single Placeable at position (0, 0), with no offset on either
 * axis.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.jvm.internal.Lambda

internal class PlaceableLayoutAction(
    private val placeable: Placeable
) : Lambda<Unit>(1), Function1<PlacementScope, Unit> {
    override fun invoke(scope: PlacementScope) {
        scope.place(placeable, 0, 0)
    }
}
