/*
 * Singleton runtime instance of the parameterless RuntimeMethodAnnotation, implementing the
 * annotation contract by hand.
 */
package obfuscated;

// Runtime instance of the parameterless RuntimeMethodAnnotation.
final class EmptyAnnotation implements RuntimeMethodAnnotation {
    // Immutable instance
    public static final RuntimeMethodAnnotation INSTANCE = new EmptyAnnotation();

    public EmptyAnnotation() {}

    @Override
    public final Class annotationType() {
        return RuntimeMethodAnnotation.class;
    }

    @Override
    public final boolean equals(Object o) {
        // Any RuntimeMethodAnnotation is equal to this one, because an annotation with no members
        // carries no values that could differ.
        return (o instanceof RuntimeMethodAnnotation);
    }

    @Override
    public final int hashCode() {
        // An annotation's hash is the sum over its members, which is zero when there are none.
        return 0;
    }

    @Override
    public final String toString() {
        return "@" + RuntimeMethodAnnotation.class.getName() + "()";
    }
}
