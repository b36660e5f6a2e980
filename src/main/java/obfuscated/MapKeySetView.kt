package obfuscated

internal class MapKeySetView<K, V>(val map: PersistentHashMap2<K, V>) : AbstractReadOnlySet<K>(), ElementSet<K> {
    /**
     * Membership and size are answered by the map on every call.
     */
    override fun contains(element: K): Boolean = map.containsKey(element)
    override val size: Int
        get() = map.size

    // starts from the root node with a fixed stack of eight key iterators
    override fun iterator(): Iterator<K> = KeyValueIterator(map.node, Array(8) { NodeKeysIterator<K, V>() })
}
