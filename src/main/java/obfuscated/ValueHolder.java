/*
 * Abstract wrapper around one value whose equality, hash code and string form all come from
 * getValue, with subclasses supplying conversion to a TypeDescriptor.
 */
package obfuscated;

public abstract class ValueHolder<T> {

    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return this.value;
    }

    /**
     * Uses getValue rather than the field, so a subclass override changes equality, hashing and
     * printing together.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A non-ValueHolder argument contributes null as the other side, and both sides go to
        // Intrinsics.c.
        return Intrinsics.c(getValue(), other instanceof ValueHolder ? ((ValueHolder) other).getValue() : null);
    }

    @Override
    public final int hashCode() {
        // A null value hashes to 0.
        T value = getValue();
        if (value != null) {
            return value.hashCode();
        }
        return 0;
    }

    /**
     * A null value prints as the text "null".
     */
    @Override
    public String toString() {
        return String.valueOf(getValue());
    }

    public abstract TypeDescriptor toTypeDescriptor(ModuleInfo p0);
}
