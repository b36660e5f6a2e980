/*
 * Receives Airship channel readiness values, stores each one on AirshipAnalytics and, when the
 * value is true, sends the queued tracking events.
 */
package de.talvovio.meincongstar.core.push

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import obfuscated.AppScope
import obfuscated.Logger

/**
 * Stores the Airship ready state and sends the queued tracking events once Airship is ready.
 */
internal class AirshipReadyObserver(
    private val receiver: AirshipAnalytics
) : (Boolean) -> kotlin.Unit {

    override fun invoke(p1: Boolean) {
        onAirshipReady(p1)
    }

    fun onAirshipReady(isAirshipReady: Boolean) {
        // The flag is set before the lock is taken, so events tracked from now on skip the queue.
        receiver.isAirshipReady = isAirshipReady
        Logger.log("AIRSHIP is ready: $isAirshipReady | trackingEventQueue.size: ${receiver.trackingEventQueue.size}")
        AppScope.launch {
            // The replay and the clear run under the same lock as the queue additions, so no event
            // can be added between them and lost.
            receiver.mutex.withLock {
                if (isAirshipReady && receiver.trackingEventQueue.isNotEmpty()) {
                    receiver.trackingEventQueue.forEach {
                        it.invoke()
                    }
                    receiver.trackingEventQueue.clear()
                }
            }
        }
    }
}
