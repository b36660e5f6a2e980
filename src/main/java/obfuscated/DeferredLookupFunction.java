/*
 * Defers a lookup: invoke does not compute the element itself. It builds an
 * ElementDescriptorGetter from the stored owner, scope and ref, hands it to computeLater on the
 * owner's context storage, and returns whatever that call produces.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class DeferredLookupFunction implements Function0 {

    public final LazyScope owner;
    public final ProtoClass scope;
    public final RefHolder.ObjectRef ref;

    public DeferredLookupFunction(LazyScope owner, ProtoClass scope, RefHolder.ObjectRef ref) {
        this.owner = owner;
        this.scope = scope;
        this.ref = ref;
    }

    @Override
    public final Object invoke() {
        DelegatedProperty[] properties = LazyScope.delegatedProperties;
        LazyScope owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ProtoClass scope = this.scope;
        RefHolder.ObjectRef ref = this.ref;
        return owner.context.components.storage.computeLater(new ElementDescriptorGetter(owner, scope, ref));
    }
}
