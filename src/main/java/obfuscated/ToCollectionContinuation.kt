package obfuscated

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

/**
 * Adds elements in the order they are received and returns the same destination instance.
 */
suspend fun <E, C : MutableCollection<in E>> ReceiveChannel<E>.toCollection(destination: C): C {
    // The channel is cancelled once it has been read to the end or reading failed
    consume {
        for (element in this) {
            destination.add(element)
        }
    }
    return destination
}
