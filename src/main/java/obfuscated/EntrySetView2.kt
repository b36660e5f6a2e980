/*
 * Presents the entries of a BackingMap as a live set. Size, clearing, lookup, iteration and
 * removal all go straight to the map, so a change made through either side shows in the other.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class EntrySetView2<K, V>(val map: BackingMap<K, V>) :
    AbstractEntrySet<K, V>() {
    override val size: Int
        get() = map.storage.size

    override fun clear() {
        map.clear()
    }

    override fun containsEntry(entry: Map.Entry<K, V>): Boolean {
        val key = entry.key
        val value = map[key]
        // When the lookup finds a non-null value, membership depends on value equality alone.
        return if (value != null) {
            value == entry.value
        } else {
            // A null value may mean a missing key or a key mapped to null.
            (entry.value == null) && map.storage.containsKey(entry.key)
        }
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        return EntryIterator2(map)
    }

    override fun removeEntry(entry: Map.Entry<K, V>): Boolean {
        return map.remove(entry.key, entry.value)
    }

    /**
     * Entries cannot be added through this view, so this call always throws.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }
}
