/*
 * Adds or removes shapeNode's painter layer depending on whether the configuration local resolves
 * to null. On null, any existing paintLayer is undelegated. Otherwise, if no layer exists, a
 * PainterModifierNode is built from the node's shape, clip and elevation, then delegated and
 * stored so that later runs skip creating one.
 */
package obfuscated

internal class ResolveMediaAction(
    @JvmField val shapeNode: ShapeNode
) : LambdaBase<Unit>(0), () -> Unit {

    override fun invoke() {
        if (NodeLocals.currentValueOf(shapeNode, NodeConfigLocals.configuration) == null) {
            val node = shapeNode
            val layer = node.paintLayer
            if (layer != null) {
                node.undelegate(layer)
            }
        } else {
            val node = shapeNode
            if (node.paintLayer == null) {
                val fallback = FallbackValueSource(shapeNode)
                val lookup = ViewModelLookup(shapeNode)
                val defaultTransition = DefaultsHolder5.defaultTransition
                val layer = PainterModifierNode(node.shape, node.clip, node.elevation, fallback, lookup)
                node.delegate(layer)
                node.paintLayer = layer
            }
        }
    }
}
