/*
 * Copies each non-null element of the source channel into the destination, suspending on every
 * send, and then returns the destination.
 */
package obfuscated

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consume

public suspend fun <E : Any, C : SendChannel<E>> ReceiveChannel<E?>.filterNotNullTo(destination: C): C {
    // consume cancels the source channel once the loop ends or throws.
    consume {
        for (element in this) {
            if (element != null) destination.send(element)
        }
    }

    return destination
}
