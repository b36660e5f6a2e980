package de.talvovio.meincongstar.features.esim

import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import de.talvovio.meincongstar.shared.inappmessage.InAppMessageProvider
import de.talvovio.meincongstar.shared.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import kotlinx.coroutines.flow.MutableStateFlow

class ESimActivationSuccessViewModel @ViewModelInject constructor(
    firebaseInAppMessagingProvider: InAppMessageProvider,
    viewAndEventTracking: Tracking,
) : ViewModel() {

    private val inAppMessageProvider = firebaseInAppMessagingProvider
    private val tracking = viewAndEventTracking

    /**
     * Starts as Pending and only becomes Activated through onEvent; other events leave the state
     * as it is.
     */
    val state = MutableStateFlow<ViewState>(ViewState.Pending)

    fun onEvent(event: ESimEvent) {
        when (event) {
            ESimEvent.Activated -> state.value = ViewState.Activated
            else -> {
                // ignore
            }
        }
    }

    /**
     * Sends a forced view event, a transaction event and the esim_buyer user property; every call
     * sends all three again.
     */
    private fun trackSuccess() {
        tracking.sendViewEvent(
            listOf("esim-aktivierung", "aktivierung-erfolgreich"),
            force = true
        )

        tracking.trackEvent(
            category = "esim-aktivierung",
            eventType = TrackingEventType.Transaction,
            key = "esim-aktivierung-erfolgreich",
            label = "esim_sim_card_activated"
        )

        tracking.setUserProperty("esim_buyer", "true", false)
    }

    /**
     * Tracking runs before the in-app message is triggered.
     */
    fun onActivationSuccess() {
        trackSuccess()
        showInAppMessage()
    }

    private fun showInAppMessage() {
        // A new provider instance is fetched on each call to trigger the event.
        inAppMessageProvider.get().triggerEvent("esim_activation_success")
    }

    companion object

    sealed class ViewState {
        object Pending : ViewState()
        object Activated : ViewState()
    }
}
