/*
 * BaseValue subclass whose equals returns true for the very same instance and false for any object
 * that is not a BaseValue, null included.
 */
package obfuscated;

final class ThrowingSentinel extends BaseValue {

    @Override // obfuscated.BaseValue
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BaseValue) {
            ((BaseValue) obj).getClass();
            throw null;
        }
        return false;
    }


    @Override // obfuscated.BaseValue
    public final int hashCode() {
        throw null;
    }

    @Override // obfuscated.BaseValue
    public final String toString() {
        throw null;
    }
}
