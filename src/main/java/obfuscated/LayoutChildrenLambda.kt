/*
 * Provides a placement block that ignores the PlacementScope it receives and places the captured
 * layoutNode through ViewLayoutUtils.layoutAt with the captured LayoutRunScope.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

internal class LayoutChildrenLambda(private val localRunScope: LayoutRunScope, private val layoutNode: LayoutNode) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        ViewLayoutUtils.layoutAt(this.localRunScope, this.layoutNode)
    }
}
