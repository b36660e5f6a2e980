/*
 * Read view over a TrieMapBuilder's values, where size, membership and iteration each delegate to
 * the builder on every call.
 */
package obfuscated

class MapEntriesView<K, V>(val map: TrieMapBuilder<K, V>) : BaseCollection<V>(), ObjectCollection<V> {
    override fun contains(v: V): Boolean {
        return map.containsValue(v)
    }

    override fun elementCount(): Int = map.entryCount()

    override fun iterator(): Iterator<V> = MapValueIterator(map)
}
