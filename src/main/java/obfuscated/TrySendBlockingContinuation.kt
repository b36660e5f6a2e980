package obfuscated

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

@OptIn(InternalCoroutinesApi::class)
suspend fun <E> trySendBlockingAttempt(channel: SendChannel<E>, element: E): ChannelResult<Unit> {
    // A send failure, including channel closure, becomes a closed result carrying the cause
    // instead of being thrown.
    val result = runCatching { channel.send(element) }
    return if (result.isSuccess) {
        ChannelResult.success(Unit)
    } else {
        ChannelResult.closed(result.exceptionOrNull())
    }
}
