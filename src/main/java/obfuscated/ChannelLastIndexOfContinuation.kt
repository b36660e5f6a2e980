/*
 * Suspending extension that reads a channel to its end and returns the index of the last element
 * equal to the given one, or -1.
 */
package obfuscated

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

public suspend fun <E> ReceiveChannel<E>.lastIndexOf(element: E): Int {
    var lastIndex = -1
    var index = 0
    consume {
        val iterator = iterator()
        while (iterator.hasNext()) {
            if (element == iterator.next()) {
                // Later matches overwrite earlier ones, so searching a in [a, b, a] gives 2.
                lastIndex = index
            }
            index++
        }
    }
    return lastIndex
}
