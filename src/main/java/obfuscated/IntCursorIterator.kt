/*
 * Int iterator built on a public cursor index. nextInt advances the index by one and then throws
 * NullPointerException, and hasNext always throws it too.
 */
package obfuscated

import java.util.NoSuchElementException

internal class IntCursorIterator : IntValueIterator() {
    var index = 0

    override fun nextInt(): Int {
        try {
            index++
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
        throw NullPointerException()
    }

    override fun hasNext(): Boolean {
        throw NullPointerException()
    }
}
