package obfuscated

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Events queued for the screen, each delivered once, in the order they were enqueued.
 */
class EventQueue<T> {
    private val channel = Channel<T>(Channel.UNLIMITED)

    val events: Flow<T> = channel.receiveAsFlow()

    suspend fun enqueue(event: T) {
        channel.send(event)
    }
}
