package obfuscated

import android.app.Activity
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends whether the store holds any activity for the key whenever an activity is paused or resumed.
 */
class ActivityVisibilityListener(
    val sink: ProducerScope<Boolean>,
    val store: ActivityTracker,
    val key: ActivityFilter
) : ActivityListenerAdapter() {

    override fun onActivityPaused(activity: Activity) {

        // trySend never suspends the callback; if the channel is full or closed, the update may be
        // dropped.
        sink.trySend(this.store.activitiesFor(this.key).isNotEmpty())
    }

    override fun onActivityResumed(activity: Activity) {

        sink.trySend(this.store.activitiesFor(this.key).isNotEmpty())
    }

    /**
     * Stopping sends nothing; only pause and resume report a change.
     */
    override fun onActivityStopped(activity: Activity) {

        // NO-OP
    }
}
