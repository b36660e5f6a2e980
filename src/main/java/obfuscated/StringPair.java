/*
 * Mutable pair of strings compared by value: equal when each component is equal or both are null,
 * hashed by XOR of the component hashes with null as 0.
 */
package obfuscated;

@Keep2
public class StringPair<T> {

    public String first;

    public String second;

    @Override
    public final boolean equals(Object obj) {
        // The type argument plays no part; any StringPair is compared by its two strings only.
        if (!(obj instanceof StringPair)) {
            return false;
        }

        StringPair<?> pair = (StringPair<?>) obj;
        Object obj2 = pair.first;
        String str = this.first;

        if (obj2 != str && (obj2 == null || !obj2.equals(str))) {
            return false;
        }

        String str2 = this.second;
        Object obj3 = pair.second;
        return obj3 == str2 || (obj3 != null && obj3.equals(str2));
    }

    @Override
    public final int hashCode() {
        String str = this.first;
        int hashCode = 0;

        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }

        String str2 = this.second;
        // XOR is symmetric, so ("a", "b") and ("b", "a") share a hash while being unequal.
        return hashCode ^ (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
