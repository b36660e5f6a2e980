/*
 * Function wrapping a scope owner. Invoke checks that the owner is non-null and then always throws
 * instead of returning.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class OwnerInvoker2 implements Function0 {
    public final ScopeOwner owner;

    public OwnerInvoker2(ScopeOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ScopeOwner.Companion companion = ScopeOwner.COMPANION;
        ParameterChecks.checkNotNull(owner, "this$0");
        throw null;
    }
}
