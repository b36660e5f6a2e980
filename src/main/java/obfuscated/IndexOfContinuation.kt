package obfuscated

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

/**
 * Returns the index of the first occurrence of the specified [element] in the channel, or -1
 * if the specified [element] is not contained in the channel.
 */
public suspend fun <E> ReceiveChannel<E>.indexOf(element: E): Int {
    var index = 0
    // consume cancels the channel once this block exits, including on an early return, so elements
    // after a match are discarded.
    consume {
        for (item in this) {
            if (item == element) {
                return index
            }
            index++
        }
    }
    return -1
}
