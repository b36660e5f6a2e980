/*
 * Views a FloatIterableSource from offset count onward, and folds repeated offsets into one
 * wrapper over the same source. For example, getAt(4) on a view at offset 3 gives a view at offset
 * 7. When a sum overflows Int, the new view wraps this one instead. The init block rejects any
 * negative count.
 */
package obfuscated

@GeneratedMarker
class LimitedSequence2<T>(val sequence: FloatIterableSource<T>, val count: Int) : FloatIterableSource<T>, IndexedSource<T> {

    // The next 500 elements after the skipped ones; wraps this sequence when the end index overflows.
    override fun limited(): FloatIterableSource<T> {
        val end: Int = count + 500
        return if (end < 0) CappedSequence(this) else SubSequence(sequence, count, end)
    }

    override fun getAt(index: Int): FloatIterableSource<T> {
        val total: Int = count + index
        // With count = Int.MAX_VALUE and index 1, the total wraps negative, so the offset of index
        // is nested around this view rather than added.
        return if (total < 0) LimitedSequence2(this, index) else LimitedSequence2(sequence, total)
    }

    override fun iterator(): Iterator<T> = LimitedSequenceIterator(this)

    /**
     * Runs on construction, so no view can exist with a negative offset.
     */
    init {
        if (count < 0) {
            val message = "count must be non-negative, but was $count."
            throw IllegalArgumentException(message.toString())
        }
    }
}
