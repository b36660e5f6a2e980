/*
 * Subclasses ShortIterator and keeps its position in a mutable index counter that starts at 0.
 */
package obfuscated

import java.util.NoSuchElementException

internal class ShortArrayIterator : ShortIterator() {
        var index = 0

        public override fun nextShort(): Short {
            try {
                index++
            } catch (e: ArrayIndexOutOfBoundsException) {
                index--
                throw NoSuchElementException(e.message)
            }
            throw NullPointerException()
        }

        public override fun hasNext(): Boolean = throw NullPointerException()
    }
