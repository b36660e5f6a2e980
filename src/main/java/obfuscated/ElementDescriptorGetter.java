/*
 * Deferred function that reads the owner's binding scope and the descriptor in the reference,
 * checks them and returns null.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class ElementDescriptorGetter implements Function0 {
    public final ProtoClass binding;
    public final DescriptorOwner owner;
    public final Refs.ModifierNodeHolder descriptorRef;

    public ElementDescriptorGetter(DescriptorOwner descriptorOwner, ProtoClass cls, Refs.ModifierNodeHolder modifierNodeHolder) {
        this.owner = descriptorOwner;
        this.binding = cls;
        this.descriptorRef = modifierNodeHolder;
    }

    @Override
    public final Object invoke() {
        PropertyRef[] properties = DescriptorOwner.properties;
        DescriptorOwner owner = this.owner;
        // The owner is checked first, before any of its fields are read.
        NullChecks.checkNotNull(owner, "this$0");
        Refs.ModifierNodeHolder descriptorRef = this.descriptorRef;
        BindingScope scope = owner.bindingContext.scope;
        ElementDescriptor element = (ElementDescriptor) descriptorRef.element;
        // Calling getClass throws a NullPointerException when the scope has no handler; the result
        // is not otherwise used.
        scope.handler.getClass();
        // The descriptor is read from the holder at call time, so whatever element it holds when
        // invoke runs is what gets checked.
        NullChecks.checkNotNull(element, "descriptor");
        return null;
    }
}
