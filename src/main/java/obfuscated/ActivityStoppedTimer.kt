/*
 * Waits 700 ms, then records the app-to-background timestamp on the foreground activity provider
 * and clears its current activity. Cancellation during either step returns quietly, and any other
 * exception is logged.
 */
package obfuscated

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ActivityStoppedTimer(
    private val receiver: ForegroundActivityProvider
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            delay(700L)
        } catch (e: CancellationException) {
            return
        } catch (exception: Exception) {
            ErrorLogger.error(exception, "Error while setting AppGoesToBGTimestamp")
            return
        }

        try {
            receiver.setAppGoesToBackgroundTimestamp()
            // Runs only after the timestamp call returns, so a failure there leaves the activity
            // value unchanged.
            receiver.foregroundActivity.value = null
        } catch (e: CancellationException) {
            return
        } catch (exception: Exception) {
            ErrorLogger.error(exception, "Error while setting AppGoesToBGTimestamp")
        }
    }
}
