/*
 * Turns the user's tracking choice and the remote-config flag into the tracker's state each time
 * either one changes. The function first swaps in a fresh coroutine scope, then derives a
 * three-valued state. On true it builds the Tealium instance once, sets up a stored visitor id and
 * fixed data-layer values, starts the customer and contract subscriptions on the new scope, and
 * replays the queued events. On false it wipes the visitor id, the queue and the data layer. On
 * null it only publishes that the state is unknown.
 */
package de.talvovio.meincongstar.core.tracking

import com.tealium.collectdispatcher.CollectDispatcher
import com.tealium.core.Environment
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.tealium.core.consent.ConsentPolicy
import androidx.webkit.WebViewCompat
import de.talvovio.meincongstar.shared.util.Flavor
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import obfuscated.AppConfig

/**
 * Applies the tracking choice of the user together with the remote config.
 * Tracking is enabled only if both are true; while either is unknown the state is null.
 */
internal suspend fun Tracking.handleTrackingStateUpdate(
    userEnabledTracking: Boolean?,
    remoteConfigTrackingEnabled: Boolean?,
) {
    coroutineScope {

        // cancel the previous scope and start with a fresh one
        this@handleTrackingStateUpdate.coroutineScope.cancel()

        // SupervisorJob keeps one failing child, such as the trace-id observer, from cancelling
        // the sibling subscriptions launched on this scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        // This must be assigned before subscribeToCustomerChange and subscribeToValuesFromCustomer
        // run, because they launch on this property. Otherwise they would start on the cancelled
        // scope and never collect.
        this@handleTrackingStateUpdate.coroutineScope = scope

        // For example, (true, null) gives null, (true, false) gives false, and only (true, true)
        // gives true.
        val enabled = if (userEnabledTracking != null && remoteConfigTrackingEnabled != null) {
            userEnabledTracking && remoteConfigTrackingEnabled
        } else {
            null
        }

        when (enabled) {
            true -> {
                // instantiate tealium only once in app life cycle.
                val instance = tealiumTracker.instance
                val provider = tealiumTracker.provider
                // The false branch never resets the instance, so a later re-enable reuses it. The
                // provider keeps its own reference, so Tealium.create runs at most once even if
                // the instance is cleared elsewhere.
                if (instance.value == null) {
                    var tealium = provider.tealium
                    if (tealium == null) {
                        val environment = if (AppConfig.get().isDebug) Environment.DEV else Environment.PROD
                        // An unrecognised flavor throws here, which aborts this whole update
                        // before anything is enabled.
                        val profileName = when {
                            Flavor.isTalvovio() -> "northtel-app"
                            Flavor.isJaMobil() -> "southtel-app"
                            Flavor.isPennyMobil() -> "easttel-app"
                            else -> throw IllegalArgumentException("Flavor must be northtel, southtel or easttel")
                        }
                        val dataSourceId = when {
                            Flavor.isTalvovio() -> "YOUR_DATA_SOURCE_ID_1"
                            Flavor.isJaMobil() -> "YOUR_DATA_SOURCE_ID_2"
                            Flavor.isPennyMobil() -> "YOUR_DATA_SOURCE_ID_3"
                            else -> throw IllegalArgumentException("Flavor must be northtel, southtel or easttel")
                        }
                        val config = TealiumConfig(
                            provider.application,
                            "talvovio",
                            profileName,
                            environment,
                            dataSourceId,
                            dispatchers = mutableSetOf(CollectDispatcher),
                            modules = LinkedHashSet(),
                        )
                        config.options["consent_manager_policy"] = ConsentPolicy.GDPR
                        // Library settings come from this config instead of being fetched
                        // remotely.
                        config.useRemoteLibrarySettings = false
                        tealium = Tealium.create("tealium_instance", config)
                        provider.tealium = tealium
                    }
                    // Setting the instance is one of the three conditions isNotReady checks before
                    // calls go straight to Tealium.
                    instance.value = tealium
                }
                // observeTraceId never completes, so it runs on the fresh scope instead of
                // holding up the rest of this update.
                scope.launch { provider.observeTraceId() }

                // activate the user tracking
                tealiumTracker.setEnabled(true)

                // set current visitor id: "8" + epoch seconds + eight random digits
                var deviceId = systemDataStore.trackingWtEid.value
                // The id is created only when none is stored, so it stays stable across updates
                // until the false branch clears it. Example: 1234567890123 ms gives 1234567890
                // seconds, and a random draw of 42 gives "00000042", so the id is
                // "8123456789000000042".
                if (deviceId == null) {
                    val seconds = clock.millis() / 1000
                    // The random part comes from the default random source, independent of the
                    // seconds.
                    val randomPart = "%08d".format(Random.nextInt(100_000_000))
                    deviceId = "8" + seconds.toString() + randomPart
                    systemDataStore.trackingWtEid.value = deviceId
                }
                // The false flag is the same persist argument that setExtraProperty forwards.
                tealiumTracker.setDataLayer(deviceId, "wt_eid", false)

                val str = when {
                    Flavor.isTalvovio() -> "northtel-portal"
                    Flavor.isJaMobil() -> "southtel"
                    Flavor.isPennyMobil() -> "easttel"
                    else -> throw  IllegalStateException("Unknown flavor!")
                }

                tealiumTracker.setDataLayer(str, "page_type", false)

                // If no WebView package is found, "Unknown" is sent instead.
                tealiumTracker.setDataLayer(WebViewCompat.getCurrentWebViewPackage(application)?.versionName ?: "Unknown", "webview_version", true)

                // Once the instance, the id and this value are set, isNotReady turns false, so new
                // calls go directly to Tealium instead of into the queue.
                this@handleTrackingStateUpdate.trackingEnabled.value = true

                subscribeToCustomerChange()

                subscribeToValuesFromCustomer()

                // send the events queued while tracking was not ready
                if (pendingEvents.isNotEmpty()) {
                    // If another thread empties the queue first, poll returns null, which matches
                    // no branch and is skipped.
                    do {
                        val event = pendingEvents.poll()

                        when (event) {
                            is Tracking.TrackingEvent.Event -> tealiumTracker.trackEvent(
                                event.timestamp,
                                event.name,
                                event.params
                            )

                            is Tracking.TrackingEvent.ViewEvent -> tealiumTracker.trackView(
                                event.timestamp,
                                event.name,
                                event.params
                            )

                            is Tracking.TrackingEvent.ExtraProperty -> tealiumTracker.setDataLayer(
                                event.value,
                                event.name,
                                true
                            )

                        }

                    } while (pendingEvents.isNotEmpty())
                }


            }

            // Clearing the visitor id means the next enable generates a new one.
            false -> {

                // tracking disabled
                this@handleTrackingStateUpdate.trackingEnabled.value = false

                // reset visitor id
                systemDataStore.trackingWtEid.value = null

                // drop the queued events
                pendingEvents.clear()

                // delete Data Layer Properties
                tealiumTracker.clearDataLayer()

                // The tracker is only switched off if an instance was ever created. The instance
                // itself is kept for a later re-enable.
                if (tealiumTracker.instance.value != null) {
                    tealiumTracker.setEnabled(false)

                }
            }

            null -> {
                // The instance, the id and the queue stay untouched here. Because isNotReady is
                // true while the state is null, new calls keep queueing.
                this@handleTrackingStateUpdate.trackingEnabled.value = null
            }
        }
    }
}
