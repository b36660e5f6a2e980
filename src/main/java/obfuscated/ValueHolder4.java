/*
 * Kept ViewBase2 subclass overriding equals and hashCode; equals returns true for the same
 * instance and false for any object that is not a ValueHolder4.
 */
package obfuscated;

@Keep
class ValueHolder4 extends ViewBase2 {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ValueHolder4) {
            ((ValueHolder4) obj).getClass();
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
