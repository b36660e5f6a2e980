/*
 * Typed provider of ParentRef that only exposes the delegate module it was built with.
 */
package obfuscated;

public final class ParentRefProvider implements TypedProvider<ParentRef>, DelegateAccess, ProviderTag {

    public final DelegateModule delegate;

    public ParentRefProvider(DelegateModule delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ModuleBase getDelegate() {
        return this.delegate;
    }
}
