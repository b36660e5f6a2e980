package de.talvovio.meincongstar.shared.pushnotification;

import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

/**
 * Counts each received push as a tracking event, without a value.
 */
public class PushNotificationReceivedHandler implements OneSignal.OSNotificationWillShowInForegroundHandler {

	private ViewAndEventTracking tracking;

	public PushNotificationReceivedHandler(ViewAndEventTracking tracking) {
		this.tracking = tracking;
	}

	@Override
	public void notificationWillShowInForeground(OSNotificationReceivedEvent event) {
		tracking.trackEventWithValue(TrackedEvents.winbackPushReceived, null);
		// OneSignal 4 waits for the handler's answer before it shows the push.
		event.complete(event.getNotification());
	}
}
