/*
 * Reacts to each emitted channel ID by sending a broadcast limited to the app package, if enabled,
 * and then notifying every registered channel listener.
 */
package obfuscated

import android.content.Context
import android.content.Intent
import com.urbanairship.UALog
import com.urbanairship.UAirship

/**
 * Broadcasts that a new channel has been created and notifies the listeners.
 */
internal class ChannelCreatedHandler<T>(
    val channelRegistry: ChannelRegistry,
    val context: Context,
) : ValueSink<T> {

    override suspend fun emit(value: T) {
        // The value must be a String; any other type makes this cast throw ClassCastException.
        val channelId = value as String

        // The broadcast setting is read from the current options on each emit.
        if (channelRegistry.runtimeConfig.currentOptions().broadcastChannelCreated) {
            val intent = Intent("com.urbanairship.CHANNEL_CREATED")
                .setPackage(UAirship.getPackageName())
                .addCategory(UAirship.getPackageName())
                .putExtra("channel_id", channelId)

            try {
                context.sendBroadcast(intent)
            } catch (e: Exception) {
                UALog.e(e) { "Unable to send channel created broadcast" }
            }
        }

        // Listeners run whether the broadcast was skipped, sent or failed.
        for (listener in channelRegistry.listeners) {
            listener.onChannelCreated(channelId)
        }
    }

}
