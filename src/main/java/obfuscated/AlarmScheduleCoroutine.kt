/*
 * Gets an interval from AlarmIntervalCoroutine on the background dispatcher, then sets an inexact
 * repeating elapsed-realtime alarm that first fires after that interval and repeats at it.
 */
package obfuscated

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.SystemClock

private suspend fun scheduleAlarm(
    provider: DataConsumptionWidget,
    manager: AlarmManager,
    pendingIntent: PendingIntent
) {
    val delay = withContext(AppDispatchers.background) {
        AlarmIntervalCoroutine(provider)
    }
    // Drops any alarm already set with this intent first.
    manager.cancel(pendingIntent)
    manager.setInexactRepeating(
        AlarmManager.ELAPSED_REALTIME, // Use elapsed realtime
        SystemClock.elapsedRealtime() + delay,   // Initial delay
        delay,                             // Interval (can be stretched by Android)
        pendingIntent
    )
}
