/*
 * Stateless value type whose equality depends only on class: any two EqualityHolder instances are
 * equal, and hashCode returns the constant 31 so equal objects share a hash.
 */
package obfuscated;

public final class EqualityHolder {
    @SingletonAnnotation
    public static class Builder {
        private Builder() {
        }
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o == null) {
                return false;
            }
            final Class class0 = o.getClass();
            // Exact class comparison: a null or an object of any other class gives false.
            if (EqualityHolder.class != class0) {
                return false;
            }
            EqualityHolder other = (EqualityHolder) o;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 31;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
