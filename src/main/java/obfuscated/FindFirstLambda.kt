/*
 * Both lateinit fields must be assigned before the traversal calls invoke, or an
 * UninitializedPropertyAccessException is thrown. The caller reads match.element afterwards, which
 * keeps its prior value when no node matches.
 */
package obfuscated

import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Ref

// Keeps the first node accepted by the predicate and stops the traversal there.
class FindFirstLambda : (TraversableNode) -> TraverseDescendantsAction {
    lateinit var predicate: (TraversableNode) -> Boolean
    lateinit var match: Ref.ObjectRef<TraversableNode?>

    override fun invoke(node: TraversableNode): TraverseDescendantsAction {
        return if (predicate(node)) {
            match.element = node
            TraverseDescendantsAction.CancelTraversal
        } else {
            TraverseDescendantsAction.ContinueTraversal
        }
    }
}
