/*
 * Switches the Airship feature on or off to match the push-permission setting and decides when
 * queued tracking work may run. At construction it pairs the push-permission stream with the
 * Airship channel-ready subject into an AirshipTrackingState. That state drives setFeatureEnabled
 * and the trackingReady flag. A second subscription to authentication status discards queued work
 * whenever the user is reported as not authenticated.
 */
package de.talvovio.meincongstar.shared.tracking

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.oauth.AuthModel
import de.talvovio.meincongstar.features.pushnotifications.AirshipHub
import de.talvovio.meincongstar.features.pushnotifications.AirshipListener
import de.talvovio.meincongstar.shared.SystemDataStore
import javax.inject.Inject
import javax.inject.Singleton
import rx.d_2
import timber.log.Timber

@ApplicationScope
@Singleton
class AirshipAnalytics @Inject constructor(
    airshipHub: AirshipHub,
    systemDataStore: SystemDataStore,
    airshipListener: AirshipListener,
    authModel: AuthModel
) {
    /**
     * Work that waits for readiness. It runs in insertion order and is then dropped once tracking
     * becomes ready; it is cleared without running when authentication turns false.
     */
    private val pendingActions = mutableListOf<() -> Unit>()
    private var trackingReady: Boolean = false

    init {
        d_2.e(
            systemDataStore.pushPermissionEnabledObservable,
            airshipListener.channelReadySubject, { pushesEnabled, airshipIsReady ->
                AirshipTrackingState(
                    pushesEnabled,
                    airshipIsReady
                )
            }).m().p({ // enable or disable Airship-SDK
                airshipHub.setFeatureEnabled(it.pushesEnabled)
            })
            .Y({
                // Readiness needs both flags. For example, pushes enabled but the channel not yet
                // ready gives false, and queued actions keep waiting.
                trackingReady = it.pushesEnabled && it.airshipIsReady
                if (trackingReady) {
                    pendingActions.forEach { it() }
                    pendingActions.clear()
                }
            }, { Timber.w(it, "Error handling airshipIsReady-event in " + this::class.simpleName) })

        // Clearing on a false authentication value keeps actions queued in one session from
        // running after the user is no longer signed in.
        authModel.observeAuthenticated()
            .F(rc.a_2.b())
            .X({ if (!it) pendingActions.clear() })
    }

    data class AirshipTrackingState(
        val pushesEnabled: Boolean,
        val airshipIsReady: Boolean
    )
}
