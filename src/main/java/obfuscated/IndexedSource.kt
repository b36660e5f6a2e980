/*
 * Extends FloatIterableSource with lookups that return another source or null.
 */
package obfuscated

public interface IndexedSource<T> : FloatIterableSource<T> {

    public fun nextOrNull(): FloatIterableSource<T>?

    public fun indexOrNull(index: Int): FloatIterableSource<T>?
}
