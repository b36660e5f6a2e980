/*
 * Sequence of R whose iterator() creates a MappedIterator over this instance.
 */
package obfuscated

public class MappedSequence<T, R> : Sequence<R> {

    override fun iterator(): Iterator<R> {
        MappedIterator(this)
        throw NullPointerException()
    }
}
