package obfuscated

/**
 * Passes [event] to every registered [EventListener] of [owner].
 */
internal class NotifyListenersAction3(
    private val owner: ListenerRegistry,
    private val event: ListenerEvent
) : () -> Unit {
    /**
     * Listeners that are not EventListener are skipped; the rest are called in registry order.
     */
    override fun invoke() {
        owner.listeners.forEach { listener ->
            if (listener is EventListener) {
                listener.onEvent(event)
            }
        }
    }
}
