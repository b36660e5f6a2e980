/*
 * Shows the entries of a MapEntries as a read-only set that takes its size and membership from the
 * map.
 */
package obfuscated

class MapEntriesView2<K, V>(val map: MapEntries<K, V>) : ReadOnlySet<Map.Entry<K, V>>(),
    SetView<Map.Entry<K, V>> {
    override val size: Int get() = map.size()

    override operator fun contains(element: Map.Entry<K, V>): Boolean {
        return MapEquality.entryMatches(map, element)
    }

    override fun iterator(): Iterator<Map.Entry<K, V>> {
        // Each iterator gets its own eight cursors, so iterators share no state.
        val path = Array<MapNodeCursor<K, V>>(8) { MapEntryCursor() }
        return MapEntryIterator(map.node, path)
    }
}
