/*
 * Wraps a boolean as an AbstractValue. It orders values first by type rank and then by truth
 * value, with false before true, and includes the rank in equality-related hashing.
 */
package obfuscated;

import java.util.Arrays;

public final class BooleanValue extends AbstractValue
{
    public final boolean value;
    
    public BooleanValue(final boolean value) {
        this.value = value;
    }
    
    @Override
    public final int compareTo(final Object o) {
        final AbstractValue abstractValue = (AbstractValue)o;
        // When the other value has a different type rank, the rank difference alone decides the
        // order, so the boolean comparison below is reached only when ranks match.
        if (rankOf((byte)(-32)) != abstractValue.typeRank()) {
            return rankOf((byte)(-32)) - abstractValue.typeRank();
        }
        final BooleanValue booleanValue = (BooleanValue)abstractValue;
        // Maps false to 20 and true to 21. Comparing false with true gives -1, true with false
        // gives 1, and equal values give 0.
        return ((true != this.value) ? 20 : 21) - ((true != booleanValue.value) ? 20 : 21);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        return this.value == ((BooleanValue)o).value;
    }
    
    @Override
    public final int typeRank() {
        return rankOf((byte)(-32));
    }
    
    @Override
    public final int hashCode() {
        // Hashes the type rank together with the boolean, so equal BooleanValues always hash
        // alike.
        return Arrays.hashCode(new Object[] { Integer.valueOf(rankOf((byte)(-32))), this.value });
    }
    
    @Override
    public final String toString() {
        return Boolean.toString(this.value);
    }
}
