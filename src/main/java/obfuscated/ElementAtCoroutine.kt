/*
 * Returns the element at a zero-based index, cancelling the channel on exit; a negative index
 * drains it, then throws.
 */
package obfuscated

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

public suspend fun <E> ReceiveChannel<E>.elementAt(index: Int): E {
    consume {
        var count = 0

        for (element in this) {
            if (index == count++) return element
        }

        throw IndexOutOfBoundsException("ReceiveChannel doesn't contain element at index $index.")
    }
}
