/*
 * Adapts an IteratorDelegate, started at the source's firstKey, to a MutableIterator over keys.
 */
package obfuscated

@DataClassAnnotation
class MutableIteratorAdapter<K, V>(
    source: IteratorSource<K, V>
) : MutableIterator<K> {
    @JvmField
    val delegate: IteratorDelegate<K, V> = IteratorDelegate(
        source.firstKey,
        source
    )

    override fun hasNext(): Boolean {
        return this.delegate.hasNext()
    }

    override fun next(): K {
        val delegate = this.delegate
        // The delegate is advanced first and then read for the key it recorded as lastKey, so that
        // field holds the key just passed over.
        delegate.next()
        @Suppress("UNCHECKED_CAST")
        return delegate.lastKey as K
    }

    override fun remove() {
        this.delegate.remove()
    }
}
