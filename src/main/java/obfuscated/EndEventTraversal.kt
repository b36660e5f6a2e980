/*
 * Node visitor that ends the given event on each attached node. The active target, if any, handles
 * the event, both target fields are cleared, and traversal continues into the node's descendants.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class EndEventTraversal(private val event: TargetEvent) :
    Function1<EventTargetNode, TraversableNode.Companion.TraverseDescendantsAction> {
    override fun invoke(node: EventTargetNode): TraversableNode.Companion.TraverseDescendantsAction {
        // A detached node is left untouched, and its whole subtree is skipped.
        if (!node.node.isAttached) {
            return TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }

        val clickableInfo = node.activeTarget

        clickableInfo?.handleEvent(event)
        node.activeTarget = null
        node.lastTarget = null

        return TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
    }
}
