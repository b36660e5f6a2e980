package de.talvovio.meincongstar.core.tracking

import com.tealium.core.Tealium
import com.tealium.core.consent.ConsentStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.Logger

/**
 * Hands Tracking's calls to the Tealium instance. The instance is set once tracking is enabled
 * (see handleTrackingStateUpdate); calls made while it is missing are logged and dropped.
 */
@Singleton
class TealiumTracker @Inject constructor(
    val provider: TealiumProvider,
) {

    val instance: MutableStateFlow<Tealium?> = MutableStateFlow(null)

    fun trackEvent(timestamp: Long, name: String, params: Map<String, Any?>) =
        withInstance(TrackEventAction(timestamp, name, params))

    fun trackView(timestamp: Long, name: String, params: Map<String, Any?>) =
        withInstance(TrackViewAction(timestamp, name, params))

    fun setDataLayer(value: Any?, name: String, persistInDataLayer: Boolean) =
        withInstance(SetValueInDataLayerAction(value, name, persistInDataLayer))

    /** Without an instance there is no data layer to clear. */
    fun clearDataLayer() {
        instance.value?.dataLayer?.clear()
    }

    fun setEnabled(enabled: Boolean) = withInstance {
        it.consentManager.userConsentStatus = if (enabled) ConsentStatus.CONSENTED else ConsentStatus.NOT_CONSENTED
    }

    private fun withInstance(action: (Tealium) -> Unit) {
        val tealium = instance.value
        if (tealium == null) {
            Logger.e(IllegalStateException("Tealium instance must not be null when this gets called!"), "Illegal state when sending to tealium!")
        } else {
            action(tealium)
        }
    }
}
