/*
 * A read-only view of a PersistentHashMap2's values. Size and contains are handed to the map, and
 * iteration walks its root using eight preallocated TrieNodeValuesIterator path slots.
 */
package obfuscated

@DataClassAnnotation
class MapValuesView2<K, V>(
    @JvmField val map: PersistentHashMap2<K, V>
) : BaseCollection<V>(), ReadOnlyCollection<V> {

    override val size: Int
        get() = map.size

    override fun contains(element: V): Boolean = map.containsValue(element)

    override fun iterator(): Iterator<V> {
        val root = map.root
        val path = Array<TrieNodeIterator<K, V>>(8) { TrieNodeValuesIterator<K, V>() }
        return FrozenScatterMap<K, V>(root, path)
    }
}
