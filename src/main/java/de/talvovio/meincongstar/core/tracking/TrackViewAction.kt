/*
 * Like TrackEventAction, but tracks a TealiumView with the given name, parameters and timestamp.
 */
package de.talvovio.meincongstar.core.tracking

import com.tealium.core.Tealium
import com.tealium.dispatcher.TealiumView

internal class TrackViewAction(
    private val timestamp: Long,
    private val name: String,
    private val params: Map<String, Any?>
) : (Tealium) -> Unit {
    override fun invoke(p1: Tealium) {
        p1.let {
            val view = TealiumView(name, params)
            view.timestamp = timestamp
            it.track(view)
        }
    }
}
