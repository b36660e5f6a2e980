/*
 * Counts a channel's elements by draining it until it closes. consume then cancels the channel,
 * even if iteration fails.
 */
package obfuscated

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

suspend fun <E> ReceiveChannel<E>.count(): Int {
    var count = 0
    consume {
        val iterator = iterator()
        while (iterator.hasNext()) {
            iterator.next()
            count++
        }
    }
    return count
}
