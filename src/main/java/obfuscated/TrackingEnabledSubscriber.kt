/*
 * Sets _trackingEnabledState to true while the system data store value or the remote
 * tealiumTrackingEnabled flag (default false) is true. It is re-evaluated on each emission once
 * both flows have emitted.
 */
package obfuscated

import kotlinx.coroutines.flow.combine

private suspend fun Tracking.subscribeToTrackingEnabledChanges() {
    systemDataStore.data
        .combine(
            remoteConfig.observeConfigValue("tealiumTrackingEnabled", false)
        ) { isUserOptedIn, isTealiumTrackingEnabled ->
            isUserOptedIn || isTealiumTrackingEnabled
        }
        .collect { isTrackingEnabled ->
            _trackingEnabledState.value = isTrackingEnabled
        }
}
