/*
 * Wraps one string, which toString returns as is; T appears in no field or method.
 */
package obfuscated;

public final class NamedValue<T> {
    public final String string;

    public NamedValue(String str) {
        this.string = str;
    }

    @Override
    public final String toString() {
        return this.string;
    }
}
