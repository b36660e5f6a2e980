/*
 * Saves each incoming batch of events to the channel's store and schedules an upload, but only
 * while analytics is enabled.
 */
package obfuscated

import com.urbanairship.PrivacyManager
import com.urbanairship.UALog
import java.util.ArrayList

class ChannelDataTask(
    val channel: EventChannel,
    u: TaskScheduler,
) : BatchTask(u) {
    override fun handleChannelUpdate(result: ArrayList<Any?>) {
        if (!channel.privacyManager.isEnabled(PrivacyManager.Feature.ANALYTICS)) {
            UALog.w(null, ChannelDataLogMessages.featureDisabled)
            return
        }
        // An empty batch neither stores nor schedules anything.
        if (result.isNotEmpty()) {
            insertEvents(channel.eventStore, events = result)
            channel.scheduleUpload(2)
        }
    }
}
