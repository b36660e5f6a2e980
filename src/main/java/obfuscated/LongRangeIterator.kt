/*
 * Yields longs from first to last in increments of step and stops after the value equal to last.
 * For example, 1, 7 and 3 give 1, 4, 7.
 */
package obfuscated

import kotlin.collections.LongIterator

class LongRangeIterator(first: Long, private val last: Long, private val step: Long) : LongIterator() {
    /**
     * The iterator is empty when step points away from last, such as first 5, last 1 and step 1.
     */
    private var hasMore = if (step > 0) first <= last else first >= last
    private var nextValue = if (hasMore) first else last

    override fun hasNext(): Boolean = hasMore

    override fun nextLong(): Long {
        val value = nextValue
        if (value == last) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        }
        else {
            nextValue += step
        }
        return value
    }
}
