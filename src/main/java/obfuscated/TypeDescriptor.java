/*
 * Base for type descriptions where equality means same nullability plus equal delegate types under
 * the default checker context. Hash codes combine constructor, arguments and nullability and are
 * cached in a mutable field after first computation. Annotations are derived from the subclass's
 * source attributes each time they are requested.
 */
package obfuscated;

import java.util.List;

public abstract class TypeDescriptor implements AnnotationHolder, TypeMarker {
    /**
     * Zero means not computed yet, so a descriptor whose real hash is zero recomputes it on every
     * call.
     */
    public int hashCache;

    public abstract List getTypeArguments();

    public abstract TypeAttributeSet getSourceAnnotations();

    public abstract TypeConstructorNode getTypeConstructor();

    public abstract boolean isNullable();

    public abstract TypeDescriptor withAttributes(TypeRefiner p0);

    /**
     * Built fresh from getSourceAnnotations on each call rather than stored.
     */
    @Override
    public final AnnotationList getAnnotations() {
        return AnnotationLists.fromAttributes(getSourceAnnotations());
    }

    public abstract DelegateType getDelegate();

    /**
     * Nullability is compared first so differing nullability returns false without running the
     * type checker.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TypeDescriptor) {
            boolean nullable = isNullable();
            TypeDescriptor other = (TypeDescriptor) obj;
            if (nullable == other.isNullable()) {
                TypeCheckers checkers = TypeCheckers.INSTANCE;
                DelegateType delegate = getDelegate();
                DelegateType otherDelegate = other.getDelegate();
                checkers.getClass();
                TypeEqualityChecker checker = TypeEqualityChecker.INSTANCE;
                TypeCheckerContext context = TypeCheckerContext.DEFAULT;
                checker.getClass();
                Intrinsics.g(context, "context");
                // Delegates are compared, not this and the other directly, so differing wrappers
                // with equal delegates are still equal.
                if (TypeEqualityChecker.areEqualTypes(context, delegate, otherDelegate)) {
                    return true;
                }
            }
        }
        return false;
    }

    public abstract TypeProjectionInfo getTypeProjection();

    @Override
    public final int hashCode() {
        int iHashCode = this.hashCache;
        if (iHashCode != 0) {
            return iHashCode;
        }
        // Error types fall back to identity hashing, so two distinct error descriptors normally
        // hash apart.
        if (ErrorTypes.isError(this)) {
            iHashCode = super.hashCode();
        } else {
            // Example: constructor hash 1, arguments hash 2, nullable gives (1 * 31 + 2) * 31 + 1
            // = 1024; non-nullable gives 1023.
            iHashCode = (((getTypeConstructor().hashCode() * 31) + getTypeArguments().hashCode()) * 31) + (isNullable() ? 1 : 0);
        }
        // The unsynchronized write is repeatable, since every thread computes the same value for
        // an unchanged descriptor.
        this.hashCache = iHashCode;
        return iHashCode;
    }

    private TypeDescriptor() {
    }

    /**
     * The int argument is ignored; subclasses reach the private constructor only through this one.
     */
    public TypeDescriptor(int i) {
        this();
    }
}
