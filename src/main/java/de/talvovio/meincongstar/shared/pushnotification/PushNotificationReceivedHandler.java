/*
 * Tracks each incoming push notification by logging a winback-received event; the notification
 * itself is not inspected.
 */
package de.talvovio.meincongstar.shared.pushnotification;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

public class PushNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {

	private ViewAndEventTracking tracking;

	public PushNotificationReceivedHandler(ViewAndEventTracking tracking) {
		this.tracking = tracking;
	}

	@Override
	public void notificationReceived(OSNotification notification) {
		// No value is attached, so the event carries only what the tracker adds for a null value.
		tracking.trackEventWithValue(TrackedEvents.winbackPushReceived, null);
	}
}
