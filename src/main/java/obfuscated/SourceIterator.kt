/*
 * Iterates an OrderedSet through a sequence-built delegate, and index lets remove delete one
 * backing entry.
 */
package obfuscated

class SourceIterator(
    val source: OrderedSet,
) : MutableIterator<Any?> {
    var index = -1
    val delegate: Iterator<Any?> = SequenceBuilders.iterator(SourceIteratorBlock(source, this, null))

    override fun hasNext(): Boolean = delegate.hasNext()
    override fun next(): Any? = delegate.next()

    override fun remove() {
        // Remove acts only when index is set, then resets it, so a repeated remove does nothing.
        if (index != -1) {
            source.backing.removeAt(index)
            index = -1
        }
    }
}
