/*
 * Delivers one event to the registry's listeners, reaching only those that are ViewEventListener
 * instances.
 */
package obfuscated

import java.util.concurrent.CopyOnWriteArraySet

internal class NotifyListenersAction2(
    @JvmField internal val owner: ListenerRegistry,
    @JvmField internal val event: ListenerEvent
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(): Unit {
        val listeners = owner.listeners
        val event = this.event
        // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners can be added or removed
        // during delivery without breaking the loop.
        for (listener in listeners as CopyOnWriteArraySet<RegistryListener>) {
            if (listener is ViewEventListener) {
                listener.onEvent(event)
            }
        }
        return Unit
    }
}
