package obfuscated

class ReadOnlyMapIterator<K, V>(map: MapEntriesView<K, V>) : Iterator<Map.Entry<K, V>> {
    /**
     * Iteration starts at map.firstKey and follows the links stored in map.entries.
     */
    val iterator = LinkedEntryIterator(map.firstKey, map.entries)
    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): Map.Entry<K, V> {
        // The key has to be read before next() moves the iterator on
        val key = iterator.nextKey
        val link = iterator.next()
        // Builds a new entry object on every call.
        return KeyValueEntry(key, link.value)
    }
}
