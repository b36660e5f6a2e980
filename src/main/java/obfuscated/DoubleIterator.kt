/*
 * Provides a double iterator whose hasNext always throws NullPointerException. nextDouble
 * increments index and then throws NullPointerException; its catch branch would undo the increment
 * and rethrow as NoSuchElementException.
 */
package obfuscated

import java.util.NoSuchElementException

internal class DoubleIterator : DoubleIteratorBase() {
    var index: Int = 0

    public override fun nextDouble(): Double {
        try {
            index++
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
        throw NullPointerException()
    }

    public override operator fun hasNext(): Boolean = throw NullPointerException()
}
