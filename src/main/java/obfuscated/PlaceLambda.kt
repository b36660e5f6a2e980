/*
 * A placement block that passes the captured Placeable to PlacementScope.p with both offsets at 0.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

internal class PlaceLambda(private val placeable: Placeable) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        Placeable.PlacementScope.p(scope, this.placeable, 0, 0)
    }
}
