/*
 * Read-only holder of a value of type T, with a hasValue check.
 */
package obfuscated

public interface ValueHolder<T> {
    public val value: T
    public fun hasValue(): Boolean
}
