/*
 * Iterates the wrapped sequence's inner sequence lazily, applying its transformer to each element
 * only when next is called; hasNext passes straight through.
 */
package obfuscated

class MappingIterator(
    private val sequence: MappedSequence<Any?, Any?>,
) : Iterator<Any?> {
    private val iterator: Iterator<Any?> = sequence.sequence.iterator()

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    override fun next(): Any? {
        return sequence.transformer.invoke(iterator.next())
    }
}
