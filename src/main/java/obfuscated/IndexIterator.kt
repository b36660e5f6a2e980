/*
 * Iterator subclass keeping a position counter that moveNext advances; an out-of-bounds error
 * there is rethrown as NoSuchElementException with the counter stepped back.
 */
package obfuscated

import java.util.NoSuchElementException

internal class IndexIterator : BaseIterator() {
    private var index: Int = 0
    override fun moveNext(): Boolean {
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
