/*
 * Forwards each update event into the holder's latest-event state, replacing the previous event.
 */
package obfuscated

class StateUpdateListener(val eventBus: EventStateHolder) : UpdateListener {
    override fun onUpdate(event: UpdateEvent) {
        eventBus.latestEvent.value = event
    }
}
