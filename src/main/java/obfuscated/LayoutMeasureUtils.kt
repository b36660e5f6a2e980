/*
 * Collects a layout node's children as measurables, choosing lookahead measurables when the node's
 * layout state requires remeasurement.
 */
package obfuscated

@GeneratedMarker
object LayoutMeasureUtils {

    fun collectChildren(scope: MirroredLayout): ArrayList<Any?> {
        val node = (scope as MeasureScopeWithLayoutNode).layoutNode()
        // Decided once for the parent node and applied to every child.
        val remeasure = needsRemeasure(node)
        val children = node.children()
        val result = ArrayList<Any?>(children.size)
        val size = children.size
        for (i in 0 until size) {
            val child = children[i] as LayoutNode
            result.add(if (remeasure) child.lookaheadMeasurable() else child.measurable())
        }
        return result
    }

    /**
     * Ordinals 1 and 3 select lookahead and 0 and 2 do not, while 4 defers recursively to the
     * parent and fails on a root; any other ordinal throws.
     */
    fun needsRemeasure(node: LayoutNode): Boolean = when (node.layoutDelegate.layoutState.ordinal) {
        0 -> false
        1 -> true
        3 -> true
        2 -> false
        4 -> {
            // An idle node follows its parent's state.
            val parent = node.parent()
            if (parent == null) {
                throw IllegalArgumentException("no parent for idle node")
            }
            needsRemeasure(parent)
        }
        else -> throw UnknownActionException()
    }
}
