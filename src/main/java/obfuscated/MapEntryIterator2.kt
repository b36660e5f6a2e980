package obfuscated

import obfuscated.DataClassAnnotation

/** [Iterator] implementation that walks the inline `K,V,K,V,...` pair layout. */
@DataClassAnnotation
class MapEntryIterator2<K, V> : TrieNodeEntries<K, V>() {
    /**
     * The key sits at index and the value at index + 1, then index moves by two. For example,
     * index 4 yields buffer[4] and buffer[5].
     */
    override fun next(): MutableMap.MutableEntry<K, V> {
        val i = index
        index += 2

        @Suppress("UNCHECKED_CAST")
        return ImmutableEntry(
            buffer[i] as K,
            buffer[i + 1] as V,
        )
    }
}
