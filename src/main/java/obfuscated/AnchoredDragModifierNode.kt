/*
 * Modifier node holding a drag state and start and end offsets, and returning itself as its parent
 * data.
 */
package obfuscated

import androidx.compose.ui.Modifier

class AnchoredDragModifierNode : Modifier.Node(),
    ParentDataNode {
    var dragState: DragStateHolder? = null
    var startOffset: OffsetValue? = null
    var endOffset: OffsetValue? = null

    override fun render(density: Density, data: Any?): Any = this
}
