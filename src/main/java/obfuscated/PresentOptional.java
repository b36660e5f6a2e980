/*
 * Holds a present value for OptionalBase, with comparing, hashing and printing all delegated to
 * the wrapped reference.
 */
package obfuscated;

final class PresentOptional<T> extends OptionalBase<T> {
    private static final long serialVersionUID = 0;
    private T mReference;

    PresentOptional(T reference) {
        this.mReference = reference;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof PresentOptional) {
            PresentOptional<?> other = (PresentOptional<?>) object;
            // Only another PresentOptional can be equal, and only when its reference is equal; a
            // null reference makes equals and hashCode throw NullPointerException.
            return this.mReference.equals(other.mReference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.mReference.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return "Optional.of(" + this.mReference + ")";
    }
}
