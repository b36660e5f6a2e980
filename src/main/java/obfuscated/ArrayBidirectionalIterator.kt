/*
 * Iterates array elements forward and backward; the cursor and its bounds come from
 * AbstractTrieIterator.
 */
package obfuscated

import java.util.NoSuchElementException

internal class ArrayBidirectionalIterator<T>(
    startIndex: Int,
    endIndex: Int,
    private val elements: Array<T>
) : AbstractTrieIterator<T>(startIndex, endIndex) {

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        // Pre-decrement, so calling next() and then previous() returns the same element.
        return elements[--index]
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return elements[index++]
    }
}
