/*
 * Visitor that stores the first traversed node satisfying the predicate in a shared holder and
 * then refuses further nodes; get returns the stored node, or null when nothing matched.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class FirstMatchVisitor extends NodeTraversal.Visitor<TraversalNode, TraversalNode> {
    public final RefHolder.ModifierNodeHolder holder;
    public final Function1 predicate;

    public FirstMatchVisitor(Function1 function1, RefHolder.ModifierNodeHolder modifierNodeHolder) {
        super();
        this.holder = modifierNodeHolder;
        this.predicate = function1;
    }

    @Override
    public final Object get() {
        return (TraversalNode) this.holder.element;
    }

    @Override
    public final void accept(Object o) {
        TraversalNode node = (TraversalNode) o;
        NullChecks.checkParameter(node, "current");
        RefHolder.ModifierNodeHolder modifierNodeHolder = this.holder;
        // A filled holder skips the predicate, so the earliest match in visit order is kept.
        if (modifierNodeHolder.element == null && ((Boolean) this.predicate.invoke(node)).booleanValue()) {
            modifierNodeHolder.element = node;
        }
    }

    @Override
    public final boolean canAccept(Object o) {
        NullChecks.checkParameter((TraversalNode) o, "current");
        // Returning false once a node is stored lets the traversal stop early; a holder filled
        // beforehand makes it accept nothing.
        return this.holder.element == null;
    }
}
