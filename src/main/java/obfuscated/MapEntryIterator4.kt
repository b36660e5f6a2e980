/*
 * Walks a flat buffer that stores keys and values side by side, and returns each pair as an entry
 * tied to the parent iterator.
 */
package obfuscated

class MapEntryIterator4<K, V>(val parentIterator: PersistentMapEntryIterator<K, V, *>) :
    BaseIterator() {

    override fun next(): MutableMap.MutableEntry<K, V> {
        val current = index
        // Moves ahead by two, since a key and its value use neighbouring slots.
        index += 2
        return ParentLinkedEntry<Any?, Any?>(
            parentIterator,
            buffer[current],
            buffer[current + 1]
        ) as MutableMap.MutableEntry<K, V>
    }
}
