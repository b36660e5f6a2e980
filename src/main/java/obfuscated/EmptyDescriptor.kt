/*
 * A stateless singleton whose next and indexed lookups both return itself and whose iterator is
 * EmptyIterator.
 */
package obfuscated

private object EmptyDescriptor : FloatIterableSource, IndexedSource {
    override fun getNext(): FloatIterableSource = this
    override fun getAt(index: Int): FloatIterableSource = this
    override fun iterator(): Iterator<Nothing> = EmptyIterator
}
