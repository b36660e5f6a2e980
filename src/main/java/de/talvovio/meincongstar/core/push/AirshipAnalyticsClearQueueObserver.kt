package de.talvovio.meincongstar.core.push

/**
 * Drops the queued tracking events once the user is no longer authenticated.
 */
internal class AirshipAnalyticsClearQueueObserver(
    private val receiver: AirshipAnalytics
) : (Boolean) -> kotlin.Unit {

    override fun invoke(p1: Boolean) {
        // Only a false value clears the queue. Events queued before logout are never sent.
        if (!p1) {
            receiver.trackingEventQueue.clear()
        }
    }
}
