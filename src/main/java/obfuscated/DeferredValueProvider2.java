/*
 * Lazy producer that, when invoked, builds a value from its owner's source through
 * ValueFactory.Companion.create and returns that value wrapped by the owner.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class DeferredValueProvider2 implements Function0 {
    public final DeferredOwner owner;
    
    public DeferredValueProvider2(final DeferredOwner owner) {
        this.owner = owner;
    }
    
    @Override
    public final Object invoke() {
        final DeferredOwner owner = this.owner;
        // Throws if owner is null, reporting the parameter as "this$0".
        Intrinsics.checkNotNullParameter((Object)owner, "this$0");
        return owner.wrap(ValueFactory.Companion.create(owner.source, null, 3));
    }
}
