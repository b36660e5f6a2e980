/*
 * Sends whether activityMonitor.e(predicate) is non-empty before registering the listener through
 * f, then suspends until close and hands hM3, built from the monitor and listener, to awaitClose.
 */
package obfuscated

import android.app.Activity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Boolean>.resumedActivities(
    activityMonitor: J6,
    predicate: Ib6<Activity>,
) {
    val listener = ActivityVisibilityListener(this, activityMonitor, predicate)
    trySend(activityMonitor.e(predicate).isNotEmpty())
    activityMonitor.f(listener)
    awaitClose(hM3(activityMonitor, listener))
}
