/*
 * Defines the vocabulary for observing activity lifecycle changes: a state enum, an immutable
 * status that pairs a state with an activity and its creation time, and a listener that receives
 * each status. The companion hands out one process-wide ActivityStatusProcessor, created on the
 * first request and reused afterwards.
 */
package obfuscated

import android.app.Activity
import android.app.Application

interface ActivityTracker {

    enum class ActivityLifecycleState {
        Created, Started, Stopped, Resumed, Paused, Destroyed
    }

    class ActivityStatus(
        val type: ActivityLifecycleState,
        val activity: Activity,
    ) {
        /**
         * Set when the status is built, and equals and hashCode include it, so two statuses for
         * the same activity and state are equal only if they were created in the same millisecond.
         */
        val timestamp: Long = System.currentTimeMillis()

        override fun equals(other: Any?): Boolean =
            this === other ||
                    other is ActivityStatus &&
                    type == other.type &&
                    activity == other.activity &&
                    timestamp == other.timestamp

        override fun hashCode(): Int =
            (type.hashCode() * 31 + activity.hashCode()) * 31 + timestamp.hashCode()

        override fun toString(): String = "ActivityStatus(type=$type, activity=$activity, timestamp=$timestamp)"
    }

    fun interface Listener {
        fun onStatusChanged(status: ActivityStatus)
    }

    companion object {
        @Volatile
        private var sharedProcessor: ActivityStatusProcessor? = null

        fun getInstance(
            application: Application,
            maxItemsHistory: Long,
        ): ActivityStatusProcessor =
            sharedProcessor ?: synchronized(this) {
                // The second check inside the lock stops two racing threads from both creating a
                // processor. Once one exists, the application and maxItemsHistory passed by later
                // calls are ignored.
                sharedProcessor
                    ?: ActivityStatusProcessor(application, maxItemsHistory).also { sharedProcessor = it }
            }
    }
}
