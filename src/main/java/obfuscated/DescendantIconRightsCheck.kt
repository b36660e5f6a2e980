/*
 * Acts as a traversal callback that stops at the first dirty node and records false in the shared
 * holder. Clean nodes let the traversal continue, and the holder keeps its prior value if no node
 * is dirty.
 */
package obfuscated

internal class DescendantIconRightsCheck(private val hasIconRightsOverDescendants: ReporterHolder) :
    Function1<PropagatingModifierNode, TraversalResult> {
    public override fun invoke(node: PropagatingModifierNode): TraversalResult {
        if (node.dirty) {
            hasIconRightsOverDescendants.element = false
            return TraversalResult.CancelTraversal
        }
        return TraversalResult.ContinueTraversal
    }
}
