/*
 * Callable reference that, when invoked with a Name, forwards it to its PropertyOwner receiver's
 * searchMethodsByNameWithoutBuiltinMagic and returns that collection. getName, getOwner and
 * getSignature describe that target method, with the owner class resolved through
 * ReflectionLookup.factory.
 */
package obfuscated;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

final class SearchMethodsReference extends ReferenceImpl implements Function1<Name, Collection<? extends PropertyDescriptor>> {
    @Override
    public final String getName() {
        return "searchMethodsByNameWithoutBuiltinMagic";
    }

    @Override
    public final DeclarationContainer getOwner() {
        return ReflectionLookup.factory.classFor(PropertyOwner.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor for one Name parameter and a Collection result, matching the types of
        // invoke.
        return "searchMethodsByNameWithoutBuiltinMagic(Lorg/jetbrains/kotlin/name/Name;)Ljava/util/Collection;";
    }

    @Override
    public final Collection<? extends PropertyDescriptor> invoke(Name p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The bound receiver must be a PropertyOwner, or this cast throws ClassCastException.
        PropertyOwner receiver = (PropertyOwner) this.receiver;
        int classFlags = PropertyOwner.classFlags;
        return receiver.searchMethodsByNameWithoutBuiltinMagic(p0);
    }

    public SearchMethodsReference(int i, Object o) {
        super(i, o);
    }
}
