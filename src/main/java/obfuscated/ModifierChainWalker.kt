/*
 * Builds the semantics configuration for a layout node by walking its modifier chain from tail to
 * head through parent links. For each node that has kind bit 8, it visits that node and its
 * matching delegates. Semantics modifier nodes write into config.element. Delegating nodes hand
 * their matching delegates to a stack, which NodeStacks.pop drains. A node that clears descendant
 * semantics replaces config.element with a fresh NodeSemantics, which drops everything that nodes
 * nearer the tail wrote. Merging only sets a flag on the config that is current at that point.
 */
package obfuscated

import androidx.compose.ui.Modifier

@Marker
internal class ModifierChainWalker(
    private val layoutNode: LayoutNode,
    private val config: RefHolder.ModifierNodeHolder<NodeSemantics>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val chain = layoutNode.nodes
        val config = this.config
        // The head's aggregate child kind set is tested first; if bit 8 is absent there, the whole
        // walk is skipped.
        if ((chain.head.aggregateChildKindSet and 8) != 0) {
            // The walk starts at the tail and moves toward the head, so nodes nearer the head are
            // applied later.
            var node: Modifier.Node? = chain.tail
            while (node != null) {
                if ((node.kindSet and 8) != 0) {
                    var current: Modifier.Node? = node
                    // The stack is created only when a delegating node has two or more matching
                    // delegates.
                    var stack: IdentityArrayList<Modifier.Node>? = null
                    while (current != null) {
                        if (current is SemanticsModifierNode) {
                            if (current.clearsDescendantSemantics()) {
                                val semantics = NodeSemantics()
                                // The clear happens before this node applies its own semantics, so
                                // the node's own properties land in the fresh config and are not
                                // lost.
                                config.element = semantics
                                semantics.isClearingSemantics = true
                            }
                            if (current.mergesDescendantSemantics()) {
                                config.element.isMergingSemanticsOfDescendants = true
                            }
                            // Applies to config.element as it stands after any clear or merge step
                            // above.
                            current.applySemantics(config.element)
                        } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                            var delegate: Modifier.Node? = current.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 8) != 0) {
                                    // Example: matching delegates A, B and C. A goes into current.
                                    // B pushes A and then B, and sets current to null. C is pushed
                                    // as well, so the count ends at 3 and the next node comes from
                                    // the stack.
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = IdentityArrayList(0, arrayOfNulls<Modifier.Node>(16))
                                        }
                                        if (current != null) {
                                            stack.add(current)
                                            current = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // A single matching delegate is visited next without using the stack
                            if (count == 1) {
                                continue
                            }
                        }
                        // Nodes that are not semantics nodes, and delegating nodes with zero or
                        // several matches, get here. The inner loop ends once this leaves current
                        // null.
                        current = NodeStacks.pop(stack)
                    }
                }
                node = node.parent
            }
        }
    }
}
