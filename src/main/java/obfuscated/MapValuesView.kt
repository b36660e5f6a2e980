/*
 * Read view over a TrieMap's values; its iterator walks from the map's root using a fresh array of
 * eight PackedIterator instances.
 */
package obfuscated

class MapValuesView<K, V>(val map: TrieMap<K, V>) : BaseCollection<V>(), ObjectCollection<V> {
    override fun elementCount(): Int = map.entryCount()

    override fun contains(v: V): Boolean {
        return map.containsValue(v)
    }

    override fun iterator(): Iterator<V> =
        ArrayBackedMap(map.root, Array<BaseIterator<V>>(8) { PackedIterator() })
}
