/*
 * Tracks whether Airship is ready for the app. Once the SDK is ready, the singleton adds itself to
 * three collections. It then sets readyState to true if a channel already exists; otherwise
 * onChannelCreated sets it later. Both writes run through MainThread.execute, and no shown code
 * sets readyState back to false. The remaining callbacks only log.
 */
package de.talvovio.meincongstar.core.push

import com.urbanairship.UAirship
import com.urbanairship.automation.o
import com.urbanairship.push.PushMessage
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.AppMessage
import obfuscated.ChannelEventListener
import obfuscated.Logger
import obfuscated.MainThread
import obfuscated.MessageEventListener
import obfuscated.MessageResolution
import obfuscated.PushEventListener

/**
 * A singleton that registers the [AirshipListener] for the given interfaces.
 */
object AirshipListener :
    UAirship.OnReadyCallback, ChannelEventListener,
    PushEventListener, MessageEventListener {

    /**
     * Becomes true once Airship has a channel.
     */
    val readyState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun onAirshipReady(airship: UAirship) {
        airship.h.s.add(AirshipListener)
        airship.i.m.add(AirshipListener)
        val inAppMessaging = o.n().h
        // The add happens while holding the collection's own lock, so code that synchronizes on
        // the same object never sees it half done.
        synchronized(inAppMessaging.f) {
            inAppMessaging.f.add(AirshipListener)
        }

        MainThread.execute {
            val existingChannel: String? = airship.i.i.c()

            Logger.info("AIRSHIP: onAirshipReady, alreadyExistingChannel: $existingChannel")

            // A null or empty channel leaves readyState false until onChannelCreated runs.
            if (!existingChannel.isNullOrEmpty()) {
                readyState.value = true
            }
        }
    }

    override fun onChannelCreated(channelId: String) {
        MainThread.execute {
            // This sets true even if the value is already true; a StateFlow does not re-emit an
            // equal value.
            readyState.value = true
        }
    }

    override fun onMessageFinished(scheduleId: String, message: AppMessage, resolutionInfo: MessageResolution) {
        Logger.info("AIRSHIP: onMessageFinished: scheduleId: $scheduleId | message: $message | resolutionInfo: ${resolutionInfo.describe()}")
    }

    override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {
        Logger.info("AIRSHIP: onPushReceived message: $message notificationPosted: $notificationPosted")
    }

    override fun onMessageDisplayed(scheduleId: String, message: AppMessage) {
        Logger.info("AIRSHIP: onMessageDisplayed: scheduleId: $scheduleId | message: $message")
    }
}
