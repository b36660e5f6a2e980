/*
 * Wraps a source and caps its positions at 500; iteration goes through LimitedSequenceIterator.
 */
package obfuscated

@GeneratedMarker
class LimitedSequence2<T>(
    val source: FloatIterableSource<T>,
) : FloatIterableSource<T>, IndexedSource<T> {
    override fun getNext(): FloatIterableSource<T> = this

    // At most 500 elements are taken from the source.
    override fun getAt(count: Int): FloatIterableSource<T> {
        // getAt(100) gives a range of the source from 100 to 500; 500 or more gives the empty
        // instance.
        return if (count >= 500) EmptyDescriptor.instance else RangedSequence(
            source,
            count,
            500,
        )
    }

    override fun iterator(): Iterator<T> = LimitedSequenceIterator(
        this,
    )
}
