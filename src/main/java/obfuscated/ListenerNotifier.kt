/*
 * Delivers one value and its event name to every registry listener that is a
 * Listeners.ValueListener; other listener types are skipped.
 */
package obfuscated

internal class ListenerNotifier(
    private val registry: ListenerRegistry,
    private val eventName: String,
    private val eventValue: Any?,
) : Function0<Unit> {
    override operator fun invoke() {
        for (listener in registry.listeners) {
            if (listener is Listeners.ValueListener) {
                listener.onValue(eventValue, eventName)
            }
        }
    }
}
