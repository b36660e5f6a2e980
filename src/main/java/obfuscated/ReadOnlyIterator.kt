/*
 * Yields the keys of an immutable map in linked order, starting at its first key, through a
 * wrapped linked key iterator.
 */
package obfuscated

internal class ReadOnlyIterator<K, V>(map: ImmutableMap<K, V>) : Iterator<K> {
    val inner: LinkedKeyIterator<K, V> = LinkedKeyIterator(map.firstKey, map.entries)
    override fun hasNext() = inner.hasNext()
    override operator fun next(): K {
        // take the current key before advancing
        @Suppress("UNCHECKED_CAST")
        val key = inner.nextKey as K
        inner.next()
        return key
    }
}
