/*
 * Deferred supplier that, on each invoke, gathers every function and property the wrapped scope
 * returns for each name given by its outer scope's name supplier. All lookups use the non-tracked
 * origin, and a HashSet drops members returned more than once.
 */
package obfuscated;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

class CollectFunctionsLambda implements Function0<Collection<ScopeMember>> {
    public final ClassResolverUtil.MemberScope scope;

    public CollectFunctionsLambda(ClassResolverUtil.MemberScope scope) {
        this.scope = scope;
    }

    @Override
    public final Collection<ScopeMember> invoke() {
        ClassResolverUtil.MemberScope scope = this.scope;
        // Calling getClass throws NullPointerException when the scope is null, so a missing scope
        // fails here before any lookup.
        scope.getClass();
        Collection result = new HashSet();
        for (Name name : (Set<Name>) scope.outer.nameSupplier.invoke()) {
            LookupOrigin origin = LookupOrigin.FOR_NON_TRACKED_SCOPE;
            result.addAll(scope.getFunctions(name, origin));
            result.addAll(scope.getProperties(name, origin));
        }
        return result;
    }
}
