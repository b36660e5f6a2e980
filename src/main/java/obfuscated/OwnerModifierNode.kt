/*
 * Modifier node whose render reuses the incoming ChildParentData, or makes one from 0, gives it
 * layout data if it has none, and returns it.
 */
package obfuscated

import androidx.compose.ui.Modifier

@DataClassAnnotation
class OwnerModifierNode :
    Modifier.Node(),
    ContentRenderer {
    override fun render(density: Density, scope: Any?): Any? {
        val parentData = scope as? ChildParentData ?: ChildParentData(0)
        val layoutData = parentData.layoutData
        parentData.layoutData = layoutData ?: ChildLayoutData()
        return parentData
    }
}
