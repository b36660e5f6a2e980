/*
 * Read-only key view of a HashTrieMap.
 */
package obfuscated

@AnnotationC
public class MapKeySet<K, V>(public val map: HashTrieMap<K, V>) : ReadOnlySet<K>(), ElementSet<K> {
    /**
     * Size, membership and iteration all query the held map rather than a copy.
     */
    override val size: Int get() = map.entryCount()

    override fun contains(element: K): Boolean = map.backingMap.containsKey(element)

    override fun iterator(): Iterator<K> = ReadOnlyIterator(map)
}
