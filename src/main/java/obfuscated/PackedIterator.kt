/*
 * Each call returns the slot just after index and advances index by two.
 */
package obfuscated

class PackedIterator<K, V> : PackedIteratorBase<K, V, V>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): V {
        val current = index
        index = current + 2
        return buffer[current + 1] as V
    }
}
