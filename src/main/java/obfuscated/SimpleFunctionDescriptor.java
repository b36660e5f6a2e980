/*
 * A function descriptor whose copy and substitution operations return this same instance instead
 * of new descriptors. substitute and copyWithVisibility route through setOwnerVisibility, which
 * only rejects a null owner or visibility, and newCopy likewise only checks its owner, kind and
 * annotations. It reports no user data, is never suspend, and ignores overridden descriptors
 * beyond rejecting a null collection.
 */
package obfuscated;

import java.util.Collection;

public final class SimpleFunctionDescriptor extends FunctionDescriptorBase {
    public SimpleFunctionDescriptor(DeclarationDescriptor declarationDescriptor, PropertyDescriptor propertyDescriptor, Annotations annotations, Name name, CallableDescriptor.Kind kind, SourceElement sourceElement) {
        super(declarationDescriptor, propertyDescriptor, annotations, name, kind, sourceElement);
    }

    @Override
    public final FunctionDescriptor.CopyBuilder newCopyBuilder() {
        // The only method here that builds a new object: a CopyBuilderImpl bound to this
        // descriptor.
        return new CopyBuilderImpl(this);
    }

    @Override
    public final FunctionDescriptor substitute(ClassDescriptor classDescriptor, Substitution substitution, Visibility visibility) {
        setOwnerVisibility(classDescriptor, substitution, visibility);
        return this;
    }

    @Override
    public final CallableDescriptor copyWithVisibility(ClassDescriptor classDescriptor, Substitution substitution, Visibility visibility) {
        setOwnerVisibility(classDescriptor, substitution, visibility);
        return this;
    }

    @Override
    public final Object getUserData(CallableDescriptor2.TypeSubstitution key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final PropertyDescriptor setOwnerVisibility(ClassDescriptor newOwner, Substitution substitution, Visibility visibility) {
        // substitution is not checked, so null passes through; the new owner is never stored, so
        // this descriptor keeps its original container.
        Intrinsics.checkNotNullParameter(newOwner, "newOwner");
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        return this;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final void recordOverridden(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "overriddenDescriptors");
    }

    @Override
    public final FunctionDescriptorImpl newCopy(Annotations annotations, CallableDescriptor.Kind kind, DeclarationDescriptor declarationDescriptor, FunctionDescriptor functionDescriptor, Name name, SourceElement sourceElement) {
        Intrinsics.checkNotNullParameter(declarationDescriptor, "newOwner");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        return this;
    }
}
