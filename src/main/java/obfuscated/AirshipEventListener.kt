/*
 * Singleton that connects Airship callbacks to app tasks. When b receives the UAirship instance,
 * it reads a channel id and passes itself to add on airship.h.r and airship.i.n and to the in-app
 * messaging listener registry. It then launches a ChannelIdTask with that id. onChannelCreated
 * also launches a task, and the other callbacks only write log lines. Nothing in this object reads
 * or writes flagState.
 */
package obfuscated

import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage

@TypeMarker
object AirshipEventListener : UAirship.a, PushReceivedListener, ChannelCreatedListener, InAppDisplayListener {

    @JvmField
    val flagState: MutableValueState<Boolean> = StateFlowFactory.create(false)

    override fun b(airship: UAirship) {
        // The id is read once here, so ChannelIdTask gets the value as it stood before the
        // registrations below.
        val channelId = airship.i.i_2.b()
        airship.h.r.add(this)
        airship.i.n.add(this)
        InAppMessagingAccess.shared().listenerRegistry.register(this)
        TaskRunner.launch(ChannelIdTask(channelId, 1))
    }

    override fun onChannelCreated(channelId: String) {
        ErrorLogger.instance.log("AIRSHIP: onChannelCreated: ChannelId: $channelId")
        TaskRunner.launch(ProviderFactory(19))
    }

    override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {
        ErrorLogger.instance.log("AIRSHIP: onPushReceived message: $message notificationPosted: $notificationPosted")
    }
    override fun messageWillDisplay(message: InAppDisplayMessage?, scheduleId: String) {
        ErrorLogger.instance.log("AIRSHIP: messageWillDisplay: scheduleId: $scheduleId | message: $message")
    }

    override fun messageFinishedDisplaying(message: InAppDisplayMessage?, scheduleId: String) {
        ErrorLogger.instance.log("AIRSHIP: messageFinishedDisplaying: scheduleId: $scheduleId | message: $message")

    }

    override fun isMessageReadyToDisplay(message: InAppDisplayMessage?, scheduleId: String) {
        ErrorLogger.instance.log("AIRSHIP: isMessageReadyToDisplay: scheduleId: $scheduleId | message: $message")
    }

}
