/*
 * Handles taps on push notifications. Every tap is tracked. When the payload carries extra data,
 * its string entries become query parameters of a deep-link URI, and that URI is opened inside
 * this app as a fresh task.
 */
package de.talvovio.meincongstar.shared.pushnotification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

import java.util.Iterator;

import org.json.JSONObject;

import timber.log.Timber;

public class PushNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

	private Context context;
	/**
	 * Holds the data of the most recently opened notification. openDeeplink reads this field, so
	 * it must be set before that call.
	 */
	private JSONObject additionalData = null;
	private ViewAndEventTracking tracking;

	public PushNotificationOpenedHandler(Context context, ViewAndEventTracking tracking) {
		this.context = context;
		this.tracking = tracking;
	}

	@Override
	public void notificationOpened(OSNotificationOpenResult result) {
		// The event is tracked before the payload check, so taps without extra data still count.
		tracking.trackEventWithValue(TrackedEvents.tapWinbackPush, null);
		additionalData = result.notification.payload.additionalData;
		if (additionalData != null) {
			openDeeplink();
		}
	}

	private void openDeeplink() {
		try {
			Uri.Builder builder = Uri.parse("https://www.app-links.example/deeplink-app").buildUpon();
			Iterator<String> keys = additionalData.keys();
			// action=openView is added first. A payload key named action adds a second action
			// parameter rather than replacing this one.
			builder.appendQueryParameter("action", "openView");
			while (keys.hasNext()) {
				String key = keys.next();
				// Only String values are copied; numbers, booleans and nested objects are dropped.
				// For example, {"view":"tariff","id":5} gives action=openView&view=tariff.
				if (additionalData.get(key) instanceof String) {
					builder.appendQueryParameter(key, additionalData.getString(key));
				}
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Setting the package keeps the view intent from resolving to other apps' handlers.
			intent.setPackage(context.getPackageName());
			intent.setData(builder.build());
			// NEW_TASK is needed when the context is not an activity, and CLEAR_TASK removes the
			// existing back stack before the new activity starts.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			Timber.e(e, "Unable to open push notification!");
		}
	}
}
