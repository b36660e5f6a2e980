/*
 * The iterator computes one range per step, lazily. State -1 means nothing is computed, 1 means
 * nextItem is ready and 0 means exhausted. hasNext and next both run calculateNext while state is
 * -1, and next resets it to -1 after handing out the item. The last range runs from the end of the
 * last match to lastIndex.
 */
package obfuscated

import java.util.NoSuchElementException

/**
 * Iterates over the ranges of the source input that lie between the matches found by its transform.
 */
class MatchSequenceIterator(
    val source: ContainerState
) : Iterator<IntRange> {
    var state = -1
    var nextItem: IntRange? = null
    var nextIndex: Int = 0.coerceIn(0, source.input.length)
    var matchStart: Int = nextIndex

    fun calculateNext() {
        if (nextIndex < 0) {
            state = 0
            nextItem = null
            return
        }

        // This case is reached when a zero-length match at the end pushed nextIndex past the
        // length, so the tail is emitted without calling the transform.
        if (nextIndex > source.input.length) {
            nextItem = IntRange(matchStart, source.input.lastIndex)
            nextIndex = -1
        } else {
            // Find the next match from the current search index
            val match = source.transform.invoke(source.input, nextIndex)
            if (match == null) {
                nextItem = IntRange(matchStart, source.input.lastIndex)
                nextIndex = -1
            } else {
                val (index, length) = match
                // For input "a,b" with a match at index 1 and length 1, the first range is 0 until
                // 1, and matchStart becomes 2. A null match then yields the tail 2..2.
                nextItem = matchStart until index
                matchStart = index + length

                // Handle zero-length matches
                nextIndex = matchStart + (if (length == 0) 1 else 0)
            }
        }
        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1) {
            calculateNext()
        }
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) {
            calculateNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        val result = nextItem as IntRange
        nextItem = null
        state = -1
        return result
    }
}
