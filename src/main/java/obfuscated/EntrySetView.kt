/*
 * Presents a map builder as a live entry set: size, membership, removal and clearing all act
 * directly on the backing map. Adding an entry is refused.
 */
package obfuscated

@Retained
@SourceInfo
class EntrySetView<K, V>(val backing: BackingMapBuilder<K, V>) :
    AbstractEntrySet<K, V>() {
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()

    override val size: Int
        get() = backing.size

    override fun containsEntry(entry: Map.Entry<K, V>): Boolean {
        val key = entry.key
        val map = backing

        val objects = map[key]
        return if (objects != null) {
            objects == entry.value
        } else {
            // A null lookup result is ambiguous. An entry (k, null) therefore matches only when
            // the value is null and the map actually contains k.
            entry.value == null && map.containsKey(entry.key)
        }
    }

    override fun removeEntry(entry: Map.Entry<K, V>): Boolean {
        val key = entry.key
        val value = entry.value

        // The entry is removed only when the key currently maps to this exact value. Otherwise the
        // map is left unchanged and the call returns false.
        return backing.remove(key, value)
    }

    override fun clear() {
        backing.clear()
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = PersistentEntryIterator(backing)
}
