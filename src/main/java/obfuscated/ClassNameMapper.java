/*
 * Builds a signature string for a class descriptor together with str. The descriptor's fully
 * qualified name is first offered to PlatformClassMapper for a Java counterpart. Only when that
 * lookup returns null is the internal name computed from the descriptor with TypeMappingDefaults.
 * Either name then goes to SignatureUtils.signature.
 */
package obfuscated;

public final class ClassNameMapper {
    public static final String mapClassName(SignatureUtils receiver, ClassDescriptor classDescriptor, String str) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        PlatformClassMapper mapper = PlatformClassMapper.INSTANCE;
        UnsafeFqName unsafeName = DescriptorUtils.getFqName(classDescriptor).toUnsafe();
        Intrinsics.checkNotNullExpressionValue(unsafeName, "toUnsafe(...)");
        mapper.getClass();
        TypeDescriptor2 mappedType = PlatformClassMapper.mapToJava(unsafeName);
        if (mappedType == null) {
            return SignatureUtils.signature(InternalNames.compute(classDescriptor, TypeMappingDefaults.INSTANCE), str);
        }
        return SignatureUtils.signature(JvmClassNames.internalName(mappedType), str);
    }
}
