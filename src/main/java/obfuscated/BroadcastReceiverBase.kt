package obfuscated

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Base broadcast receiver constraint that holds a [Context].
 *
 * @param context The app context.
 * @param taskExecutor The task executor.
 */
@RestrictedApi
abstract class BroadcastReceiverBase<T>(context: Context?, taskExecutor: BackgroundExecutor?) :
    StateTracker<T>(context, taskExecutor) {
    /**
     * A single instance is kept, so the receiver unregistered in stopTracking is the same one
     * registered in startTracking.
     */
    val receiver = ReceiverHolder(this)

    /**
     * Handles receiving the intent.
     *
     * @param intent The intent.
     */
    abstract fun onReceive(intent: Intent)

    /**
     * The intent filter to listen for changes.
     *
     * @return The intent filter.
     */
    abstract fun createIntentFilter(): IntentFilter

    final override fun startTracking() {
        WorkLogger.getInstance().debug(
            ConstraintTrackerTags.TAG,
            javaClass.simpleName + ": registering receiver"
        )
        // A new filter is created on each start from the subclass's createIntentFilter.
        val filter = createIntentFilter()
        appContext.registerReceiver(this.receiver, filter)
    }

    final override fun stopTracking() {
        WorkLogger.getInstance().debug(
            ConstraintTrackerTags.TAG,
            javaClass.simpleName + ": unregistering receiver"
        )
        val receiver = this.receiver
        // Android throws IllegalArgumentException for a receiver that is not registered.
        // stopTracking must therefore follow startTracking.
        appContext.unregisterReceiver(receiver)
    }
}
