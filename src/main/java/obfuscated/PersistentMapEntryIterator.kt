/*
 * Iterates a persistent map builder's entries as mutable entries. Every call is forwarded to a
 * hash map iterator that is seeded with eight node iterators, each of which refers back to this
 * wrapper.
 */
package obfuscated

class PersistentMapEntryIterator<K, V>(builder: PersistentMapBuilder<K, V>) : MutableIterator<MutableMap.MutableEntry<K, V>> {
    val iterator = PersistentHashMapIterator(builder, Array(8) { MutableEntryNodeIterator(this) })

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): MutableMap.MutableEntry<K, V> = iterator.next()

    override fun remove() {
        iterator.remove()
    }
}
