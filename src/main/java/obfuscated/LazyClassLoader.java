/*
 * Deferred lookup that resolves the class named in the holder's ClassProto into a ClassDescriptor.
 * invoke reads the proto's fully qualified name id and turns it into a name through the holder's
 * name resolver. It then asks the holder's class descriptors for that classifier.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class LazyClassLoader implements Function0 {

    public final DescriptorHolder owner;

    public LazyClassLoader(DescriptorHolder descriptorHolder) {
        this.owner = descriptorHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DescriptorHolder holder = this.owner;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        ClassProto classProto = holder.f;
        // If the proto has no fully qualified name, the result is null. It is also null when the
        // classifier found is null or is not a ClassDescriptor, since instanceof is false for
        // both.
        if (classProto.hasFqName()) {
            ClassifierDescriptor contributedClassifier = holder.getClassDescriptors().getContributedClassifier(ReaderExtensionsKt.readValueObject(holder.context.nameResolver, classProto.getFqName()), NoLookupLocation.FROM_DESERIALIZATION);
            if (contributedClassifier instanceof ClassDescriptor) {
                return (ClassDescriptor) contributedClassifier;
            }
            return null;
        }
        return null;
    }
}
