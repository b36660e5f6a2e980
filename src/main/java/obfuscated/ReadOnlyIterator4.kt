/*
 * Iterator over the values of an OrderedTrieMap; it follows map.links starting from map.first and
 * unwraps each entry's value.
 */
package obfuscated

@AnnotationC
public class ReadOnlyIterator4<K, V>(map: OrderedTrieMap<K, V>) : Iterator<V> {
    @JvmField
    public val internalIterator: LinkIterator<K, V> = LinkIterator(map.first, map.links)

    override fun hasNext(): Boolean = internalIterator.hasNext()

    override fun next(): V = internalIterator.next().value
}
