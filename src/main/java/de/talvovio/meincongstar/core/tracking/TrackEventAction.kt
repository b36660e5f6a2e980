/*
 * Sends one Tealium event with the given name and parameters, carrying the timestamp passed to the
 * constructor.
 */
package de.talvovio.meincongstar.core.tracking

import com.tealium.core.Tealium
import com.tealium.dispatcher.TealiumEvent

internal class TrackEventAction(
    private val timestamp: Long,
    private val name: String,
    private val params: Map<String, Any?>
) : (Tealium) -> Unit {
    override fun invoke(p1: Tealium) {
        p1.let {
            val trackEvent = TealiumEvent(name, params)
            // Overwrites the event's own timestamp, so the passed time is sent even if invoke runs
            // later.
            trackEvent.timestamp = timestamp
            it.track(trackEvent)
        }
    }
}
