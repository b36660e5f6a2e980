/*
 * Lazily builds an annotation list holding one deprecation annotation at WARNING level. It marks a
 * member as not fully supported, using the owner container's built-ins.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class UnsupportedWarningProvider implements Function0 {
    public final MemberDescriptorHolder owner;

    public UnsupportedWarningProvider(MemberDescriptorHolder owner) {
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PropertyReference[] delegatedProperties = MemberDescriptorHolder.delegatedProperties;
        MemberDescriptorHolder owner = this.owner;
        return AnnotationList.Factory.create(CollectionUtils.listOf(AnnotationFactory.createDeprecatedAnnotation(owner.container.builtIns, "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version", "", "WARNING")));
    }
}
