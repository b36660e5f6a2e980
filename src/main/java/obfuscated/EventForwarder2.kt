/*
 * Passes each event from the source to the tracker's track method.
 */
package obfuscated

class EventForwarder2(val viewModel: EventTracker) : EventSource.Listener {
    override fun onEvent(event: TrackingEvent) {
        viewModel.track(event)
    }
}
