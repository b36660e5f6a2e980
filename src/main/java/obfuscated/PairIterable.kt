/*
 * Its iterator builds a PairIterator over this, then throws NullPointerException.
 */
package obfuscated

public class PairIterable<T1, T2, V> : FloatIterableSource<V> {
    override fun iterator(): Iterator<V> {
        PairIterator(this)
        throw NullPointerException()
    }
}
