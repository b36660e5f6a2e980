/*
 * Lays out its single child at the child's own measured size and draws it in a graphics layer set
 * up by the mutable block. It adds no semantics and does not invalidate itself automatically.
 */
package obfuscated

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

@TypeMarker
@SourceMarker
class BlockGraphicsLayerModifier(
    var block: GraphicsLayerScope.() -> Unit
) : Modifier.Node(), LayoutNodeModifier, SemanticsNodeModifier {

    override fun applySemantics(receiver: SemanticsReceiver) {}

    override fun autoInvalidates(): Boolean = false

    override fun MeasureScope.measure(
        measurable: MeasurableLayout,
        constraints: Constraints
    ): LayoutResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            // The child is placed at offset zero, and block runs as the layer's configuration
            // lambda, so layer properties are applied without changing the size.
            placeable.placeWithLayer(0, 0, layerBlock = block)
        }
    }

    override fun mergesDescendants(): Boolean = false

    override fun toString(): String = "BlockGraphicsLayerModifier(block=$block)"
}
