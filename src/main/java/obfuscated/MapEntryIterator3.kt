/*
 * Entry iterator whose next calls ensureNext and then returns a new SnapshotEntry over this
 * iterator, throwing IllegalStateException if current is still null.
 */
package obfuscated

internal class MapEntryIterator3<K : Any, V : Any>(q: CollectionDelegate<K, V>, iterator: MutableIterator<*>) : MapEntryIteratorBase<K, V>(q, iterator), MutableIterator<Any> {
    override fun next(): Any {
        ensureNext()
        if (current == null) {
            throw IllegalStateException()
        }

        val snapshotMapEntry = SnapshotEntry(this)
        return snapshotMapEntry
    }
}
