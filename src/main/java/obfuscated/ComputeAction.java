/*
 * Function that resolves a SimpleName argument against the captured PropertyOwner and returns that
 * resolution.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class ComputeAction implements Function1 {
    public final PropertyOwner owner;

    public ComputeAction(PropertyOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SimpleName, otherwise the cast throws ClassCastException before
        // resolution.
        SimpleName it = (SimpleName) obj;
        int i = PropertyOwner.flags;
        PropertyOwner staticScopeForSubpackage = this.owner;
        Intrinsics.g(staticScopeForSubpackage, "");
        Intrinsics.g(it, "");
        return staticScopeForSubpackage.resolve(it);
    }
}
