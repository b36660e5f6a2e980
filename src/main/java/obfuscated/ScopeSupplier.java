/*
 * Supplies a member scope on demand: each invocation calls the wrapped provider and, when the
 * result is a ScopeAdapter, returns its actual scope instead, otherwise returning the result
 * unchanged.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class ScopeSupplier implements Function0 {

    public final Function0 scopeProvider;

    public ScopeSupplier(Function0 getScope) {
        this.scopeProvider = getScope;
    }

    @Override
    public final Object invoke() {
        Function0 getScope = this.scopeProvider;
        NullChecks.checkNotNull(getScope, "$getScope");
        MemberScope it = (MemberScope) getScope.invoke();
        return it instanceof ScopeAdapter ? ((ScopeAdapter) it).getActualScope() : it;
    }
}
