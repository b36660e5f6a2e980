package de.talvovio.meincongstar.core.tracking

import com.tealium.core.a
import obfuscated.EventEntry

/**
 * Queues a named event carrying the given parameters.
 */
internal class TrackEventAction(
    private val timestamp: Long,
    private val name: String,
    private val params: Map<String, Any?>
) : (a) -> Unit {
    override fun invoke(p1: a) {
        p1.let {
            val trackEvent = EventEntry(name, params)
            // The caller's timestamp overrides the entry's own, so the event keeps the time it
            // happened.
            trackEvent.timestamp = timestamp
            it.a(trackEvent)
        }
    }
}
