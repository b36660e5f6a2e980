/*
 * Dispatches a SIM card link event to its view model: opening a link launches a coroutine in the
 * view model scope, retrying starts a request on retrySource with result and error handlers, and
 * dismissing clears pendingAction.
 */
package obfuscated

import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.core.ui.MainActivity
import kotlinx.coroutines.launch

/**
 * Handles a link action triggered by a user.
 */
private class LinkActionHandler(private val sim: SimCardLinkViewModel) : (SimCardLinkEvent) -> Unit {
    override fun invoke(simCardAction: SimCardLinkEvent) {
        val sim = sim
        when (simCardAction) {
            is SimCardLinkEvent.OpenLink -> {
                // Returns without doing anything when no current activity is available, so the
                // link is not opened.
                val activity: MainActivity = sim.activityProvider.currentActivity() ?: return
                val link: Link = simCardAction.link
                val label = simCardAction.label
                sim.viewModelScope.launch {
                    sim.openLink(label, link, activity)
                }
            }
            SimCardLinkEvent.Retry -> {
                val request = requestWith(sim.retrySource) { result -> sim.onRetryResult(result) }
                request.onError = { error -> sim.onRetryError(error) }
                request.start(sim.viewModelScope, false)
            }
            SimCardLinkEvent.Dismiss -> {
                sim.pendingAction.value = null
            }
        }
    }
}
