package obfuscated

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

@OptIn(InternalCoroutinesApi::class)
suspend fun <E> trySendBlockingAttempt(channel: SendChannel<E>, element: E): ChannelResult<Unit> {
    // A send failure, including channel closure, becomes a closed result carrying the cause
    // instead of being thrown, unless the calling coroutine itself was cancelled.
    val result = runCatching { channel.send(element) }
    return if (result.isSuccess) {
        ChannelResult.success(Unit)
    } else {
        currentCoroutineContext().ensureActive()
        ChannelResult.closed(result.exceptionOrNull())
    }
}
