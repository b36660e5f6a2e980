/*
 * Drains a channel of nullable elements into a caller-supplied collection, skipping nulls, and
 * returns that same collection.
 */
package obfuscated

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

suspend fun <E : Any, C : MutableCollection<in E>> ReceiveChannel<E?>.filterNotNullTo(destination: C): C {
    // consume cancels the channel once the block ends, normally or by exception, so the channel
    // cannot be read again afterwards.
    consume {
        for (element in this) if (element != null) destination.add(element)
    }
    return destination
}
