/*
 * Passes the events to each batch listener, but skips any Module listener whose enabled flag is
 * false.
 */
package obfuscated

internal suspend inline fun EventDispatcher.invokeSuspend(events: List<Dispatch>) {
    listeners.forEach { listener ->
        if (listener is BatchDispatchSendListener) {
            if (listener !is Module || listener.enabled) {
                listener.onBatchDispatchSend(events)
            }
        }
    }
}
