/*
 * Flushes deferred analytics events under the analytics mutex. Only when Airship is ready and the
 * queue is non-empty, each queued event is invoked and the queue is then cleared.
 */
package obfuscated

import kotlinx.coroutines.sync.withLock

internal class HandleAirshipIsReadyJob(
    private val analytics: AirshipAnalytics,
    private val airshipIsReady: Boolean
) {
    suspend operator fun invoke() {
        analytics.mutex.withLock {
            if (airshipIsReady && analytics.queuedEvents.isNotEmpty()) {
                analytics.queuedEvents.forEach { it.invoke() }
                analytics.queuedEvents.clear()
            }
        }
    }
}
