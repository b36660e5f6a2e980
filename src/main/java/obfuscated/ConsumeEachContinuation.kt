package obfuscated

import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Performs the given [action] on each received element and cancels the channel afterwards,
 * passing on the failure that ended the loop, if any.
 */
suspend inline fun <E> ReceiveChannel<E>.consumeEach(noinline action: (E) -> Unit) {
    // Holds the failure that ended the loop so the finally block can pass it on.
    var cause: Throwable? = null
    try {
        for (element in this) {
            action(element)
        }
    } catch (e: Throwable) {
        cause = e
        // The failure is rethrown after being recorded; cancellation still runs in finally.
        throw e
    } finally {
        // Runs on both normal and failed exit, so the channel is always cancelled once consumption
        // stops.
        ConsumedChannels.cancelConsumed(this, cause)
    }
}

internal suspend fun <E> consumeEach(
    channel: MessageChannel<E>,
    action: (E) -> Unit
) {
    val iterator = channel.iterator()
    // The channel is cancelled both after normal completion and on failure, and the failure is
    // rethrown after cancelling.
    try {
        while (true) {
            if (!iterator.hasNext()) break
            val next = iterator.next()
            action(next)
        }
    } catch (cause: Throwable) {
        channel.cancel(null)
        throw cause
    }
    channel.cancel(null)
}
