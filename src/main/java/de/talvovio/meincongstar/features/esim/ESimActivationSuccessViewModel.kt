/*
 * Turns screen events into two state flows and records a successful eSIM activation. nextAction
 * starts at None and moves to Dashboard on NextClicked, and state starts at Pending and moves to
 * Activated on ESimEvent.Activated. Neither flow is set back by this class, and a StateFlow
 * ignores a value equal to its current one, so repeated events emit nothing new.
 * onActivationSuccess runs the tracking calls and then the in-app message trigger.
 */
package de.talvovio.meincongstar.features.esim

import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import de.talvovio.meincongstar.shared.inappmessage.InAppMessageProvider
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import kotlinx.coroutines.flow.MutableStateFlow

class ESimActivationSuccessViewModel @ViewModelInject constructor(
    firebaseInAppMessagingProvider: InAppMessageProvider,
    viewAndEventTracking: Tracking,
) : ViewModel() {

    private val inAppMessageProvider = firebaseInAppMessagingProvider
    /**
     * This is public, so code outside the ViewModel can track through the same instance.
     */
    val tracking = viewAndEventTracking

    /** Where the screen goes next: the dashboard once "next" is pressed. */
    val nextAction = MutableStateFlow(NextAction.None)

    fun handleEvent(event: ESimActivationSuccessEvent) {
        when (event) {
            // A second NextClicked sets Dashboard again, and collectors see no new emission.
            ESimActivationSuccessEvent.NextClicked -> nextAction.value = NextAction.Dashboard
        }
    }

    enum class NextAction { Dashboard, None }

    /**
     * Starts as Pending and only becomes Activated through onEvent.
     */
    val state = MutableStateFlow<ViewState>(ViewState.Pending)

    fun onEvent(event: ESimEvent) {
        when (event) {
            ESimEvent.Activated -> state.value = ViewState.Activated
        }
    }

    /**
     * Sends a view event with a two-part path and a transaction event labelled
     * "esim_sim_card_activated", then sets the "esim_buyer" extra property.
     */
    private fun trackSuccess() {
        tracking.trackViewEvent(
            listOf("esim-aktivierung", "aktivierung-erfolgreich")
        )

        tracking.trackEvent(
            name = "esim-aktivierung",
            eventType = TrackingEventType.Transaction,
            description = "esim-aktivierung-erfolgreich",
            params = mapOf("label" to "esim_sim_card_activated")
        )

        tracking.setExtraProperty("esim_buyer", "true", false)
    }

    /**
     * Nothing guards against repeats, so each call sends all tracking again and fires the trigger
     * again.
     */
    fun onActivationSuccess() {
        trackSuccess()
        showInAppMessage()
    }

    private fun showInAppMessage() {
        // get() is asked for its instance on every call and is not kept from construction.
        inAppMessageProvider.get().triggerEvent("esim_activation_success")
    }

    companion object

    sealed interface ViewState {
        object Pending : ViewState
        object Activated : ViewState
    }
}
