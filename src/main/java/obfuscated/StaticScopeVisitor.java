package obfuscated;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

/**
 * A visitor used with a graph traversal. For every visited class other than the root whose
 * static scope is lazy, it adds the members chosen by the selector to the collected set.
 */
public final class StaticScopeVisitor extends GraphTraversal.Base<ClassDescriptor, VoidResult> {
    public final ClassDescriptorImpl2 root;
    public final LinkedHashSet collected;
    public final Function1 selector;

    public StaticScopeVisitor(ClassDescriptorImpl2 root, LinkedHashSet result,
        Function1 selector) {
        this.root = root;
        this.collected = result;
        this.selector = selector;
    }

    @Override
    public boolean visitClass(ClassDescriptor current) {
        NullChecks.checkNotNullParameter(current, "current");
        // The root contributes nothing itself. True is returned for the root and for non-lazy
        // scopes; false only after members were collected.
        if (current == this.root) return true;
        StaticScope staticScope = current.getStaticScope();
        NullChecks.checkNotNullExpressionValue(staticScope, "getStaticScope(...)");
        if (!(staticScope instanceof LazyStaticScope)) return true;
        Collection result = (Collection)this.selector
            .invoke(staticScope);
        // The set drops repeated members and keeps them in first-seen order.
        this.collected.addAll(result);
        return false;
    }

    @Override
    public Object getResult() {
        // The real output is the collected set, not this result.
        return VoidResult.INSTANCE;
    }
}
