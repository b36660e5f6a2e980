/*
 * Adapts an entry iterator, built from a map cursor's node, so that each step yields a mutable
 * entry view. hasNext and remove pass straight through to that iterator.
 */
package obfuscated

@SourceInfo
class EntryIterator2<K, V>(cursor: MapCursor<K, V>) : MutableIterator<MutableEntryView<K, V>> {
    val delegate: EntryIterator<K, V> = EntryIterator(cursor.node, cursor)

    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): MutableEntryView<K, V> {
        val delegate = this.delegate
        val value = delegate.next()
        // The key is read after next() has advanced the iterator, so the key belongs to the value
        // that was just returned.
        return MutableEntryView(delegate.owner.target, delegate.currentKey, value)
    }

    override fun remove() = delegate.remove()
}
