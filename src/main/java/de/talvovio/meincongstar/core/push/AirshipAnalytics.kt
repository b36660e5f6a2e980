/*
 * Sends Airship custom events right away once the Airship channel is ready, and otherwise queues
 * them for later replay. The ready flag, the queue and the mutex are shared with
 * AirshipReadyObserver, which sets the flag and then replays and clears the queue under the mutex.
 * AirshipAnalyticsClearQueueObserver empties the queue whenever the authentication flow emits
 * false.
 */
package de.talvovio.meincongstar.core.push

import android.util.Log
import com.urbanairship.analytics.CustomEvent
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.features.pushnotifications.AirshipListener as AirshipEventTracker
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import obfuscated.AppScope
import obfuscated.CustomEventHandler
import javax.inject.Singleton
import javax.inject.Inject
import de.talvovio.injection.ApplicationScope
import obfuscated.Logger

@ApplicationScope
@Singleton
class AirshipAnalytics @Inject constructor(
    private val authRepository: AuthRepository,
    airshipEventTracker: AirshipEventTracker
) : CustomEventHandler {

    internal var isAirshipReady = false
    /**
     * Each entry calls trackCustomEvent again, so on replay while ready the event is sent
     * directly.
     */
    internal val trackingEventQueue: ArrayList<() -> Unit> = ArrayList()
    internal val mutex = Mutex()

    // Airship's channel readiness replays the queue, a logout drops it.
    init {
        // A new observer is created for each readiness value that the subject emits.
        airshipEventTracker.channelReadySubject.subscribe { AirshipReadyObserver(this)(it) }
        authRepository.userSession.isAuthenticatedFlow.onEach(AirshipAnalyticsClearQueueObserver(this)::invoke).launchIn(AppScope)
    }

    override fun trackCustomEvent(event: String) {
        Logger.log("AIRSHIP trackCustomEvent: $event IAA triggered | airshipAndTrackingReady: $isAirshipReady")
        Log.d("AirshipTest", "Custom trigger '$event' sent")
        if (isAirshipReady) {
            CustomEvent.Builder(event).build().track()
        } else {
            Logger.log("AIRSHIP trackCustomEvent: $event add to queue")
            // The event is added from a coroutine, so it may reach the queue shortly after this
            // method returns.
            AppScope.launch {
                mutex.withLock {
                    trackingEventQueue.add { trackCustomEvent(event) }
                }
            }
        }
    }
}
