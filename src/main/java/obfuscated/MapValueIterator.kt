/*
 * Iterates a LinkedEntryMap's values by walking its entries from the first key and returning each
 * entry's value.
 */
package obfuscated

class MapValueIterator<K, V>(map: LinkedEntryMap<K, V>) : Iterator<V> {
    val entries = LinkedEntryIterator(map.firstKey, map.nodes)

    override fun hasNext(): Boolean {
        return entries.hasNext()
    }

    override fun next(): V {
        return entries.next().value
    }
}
