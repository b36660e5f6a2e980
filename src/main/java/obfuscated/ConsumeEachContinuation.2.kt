package obfuscated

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
