package de.talvovio.meincongstar.core.tracking

import com.tealium.core.a
import obfuscated.ViewEntry

/**
 * Queues a named view, the view counterpart of TrackEventAction.
 */
internal class TrackViewAction(
    private val timestamp: Long,
    private val name: String,
    private val params: Map<String, Any?>
) : (a) -> Unit {
    override fun invoke(p1: a) {
        p1.let {
            val view = ViewEntry(name, params)
            // The caller's timestamp overrides the entry's own, so the view keeps the time it
            // happened.
            view.timestamp = timestamp
            it.a(view)
        }
    }
}
