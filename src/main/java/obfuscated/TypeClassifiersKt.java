/*
 * Reports whether a type's delegate is class-backed, either directly or through an alias whose
 * underlying type is class-backed; only one alias level is unwrapped.
 */
package obfuscated;

public final class TypeClassifiersKt {
    public static final boolean isClassOrAliasOfClass(TypeDescriptor type) {
        NullChecks.checkParameter(type, "<this>");
        ResolvedType delegate = type.getDelegate();
        return (delegate instanceof ClassBackedType) || ((delegate instanceof AliasedType) && (((AliasedType) delegate).getUnderlying() instanceof ClassBackedType));
    }
}
