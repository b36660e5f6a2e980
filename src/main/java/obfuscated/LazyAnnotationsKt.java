/*
 * Builds LazyAnnotations for an owner in a class context after null-checking both arguments,
 * always passing false as the third argument.
 */
package obfuscated;

public final class LazyAnnotationsKt {
    public static final LazyAnnotations createLazyAnnotations(ClassContext classContext, AnnotationsOwner annotationsOwner) {
        Intrinsics.checkNotNullParameter(classContext, "<this>");
        Intrinsics.checkNotNullParameter(annotationsOwner, "annotationsOwner");
        return new LazyAnnotations(classContext, annotationsOwner, false);
    }
}
