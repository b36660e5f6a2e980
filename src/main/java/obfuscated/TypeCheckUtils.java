/*
 * isMarkerType reports whether a TypeDescriptor's delegate is a MarkerType, and throws on a null
 * receiver.
 */
package obfuscated;

public final class TypeCheckUtils {

    public static final boolean isMarkerType(TypeDescriptor psiClass) {
        Intrinsics.checkNotNullParameter(psiClass, "<this>");
        return psiClass.getDelegate() instanceof MarkerType;
    }
}
