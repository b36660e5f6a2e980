/*
 * Sends screen views, events and user properties to Firebase Analytics. The analytics instance is
 * created on first use: from the activity when a screen call comes first, otherwise from the
 * application. At that point the opt-in preference is subscribed, so data collection follows it.
 * Each event is logged once with a Bundle holding its category and, for valued events, its name,
 * type, value and any extra parameters.
 */
package de.talvovio.meincongstar.shared.tracking;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.f2prateek.rx.preferences.Preference;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.talvovio.meincongstar.TalvovioApp;
import de.talvovio.meincongstar.features.main.BaseActivity;

import java.util.Map;

import timber.log.Timber;

public class FirebaseEventTracking implements ViewAndEventTracking {

	/**
	 * Null until initAnalytics runs, which is why every public method checks it before use.
	 */
	private FirebaseAnalytics analytics;

	private final Preference<Boolean> analyticsEnabled;

	public FirebaseEventTracking(Preference<Boolean> analyticsEnabled) {
		this.analyticsEnabled = analyticsEnabled;
	}

	@Override
	public void trackScreen(BaseActivity activity) {
		// Only initializes analytics; no screen is logged here.
		if (analytics == null) {
			initAnalytics(activity);
		}
	}

	private void initAnalytics(Context context) {
		analytics = FirebaseAnalytics.getInstance(context);
		// The subscription receives the preference's current value and each later change,
		// switching collection on or off for the tracker's lifetime.
		analyticsEnabled.asObservable().subscribe(this::applyCollectionEnabled);
	}

	private void applyCollectionEnabled(Boolean enabled) {
		analytics.setAnalyticsCollectionEnabled(enabled);
	}

	@Override
	public void trackScreenAs(BaseActivity activity, TrackedViews trackedView) {
		if (analytics == null) {
			initAnalytics(activity);
		}

		// The screen is reported twice: once as the current screen and once as an openScreen event
		// with the same name.
		analytics.setCurrentScreen(activity, trackedView.getCommonName(), null);

		Bundle params = new Bundle();
		params.putString("screenName", trackedView.getCommonName());
		analytics.logEvent("openScreen", params);
	}

	@Override
	public void trackEvent(AbstractTrackedEvent<Void> trackedEvent) {
		trackEventWithValue(trackedEvent, null);
	}

	@Override
	public <T> void trackEventWithValue(AbstractTrackedEvent<T> trackedEvent, T value) {
		trackEventWithParams(trackedEvent, value, null);
	}

	@Override
	public <T> void trackEventWithParams(AbstractTrackedEvent<T> trackedEvent, T value, @Nullable Map<String, String> additionalParams) {
		if (analytics == null) {
			// Reached when an event or property is tracked before any screen call.
			Timber.e("Initializing firebase with app context instead of activity context.");
			initAnalytics(TalvovioApp.getInstance());
		}

		Bundle params = new Bundle();
		// Void events get only the category. Name, type, value and additionalParams are all
		// skipped for them.
		if (trackedEvent.getValueType() != Void.class) {
			params.putString("name", trackedEvent.getName());
			params.putString("type", trackedEvent.getTypeLabel());
			trackedEvent.putValue(params, value);

			// Add additional params
			if (additionalParams != null) {
				// Extra params are added after the standard keys, so an entry named name, type,
				// label or value overwrites that key.
				for (Map.Entry<String, String> param : additionalParams.entrySet()) {
					params.putString(param.getKey(), param.getValue());
				}
			}
		}
		// The category is set last, so it overrides any category entry from additionalParams.
		params.putString("category", trackedEvent.getCategory());

		analytics.logEvent(trackedEvent.getEventName(), params);
	}

	@Override
	public <T> void setUserProperty(UserProperties<T> key, T value) {
		if (analytics == null) {
			initAnalytics(TalvovioApp.getInstance());
		}
		String keyString = key.toString();
		// The property turns the value into the string that Firebase stores.
		String valueString = key.format(value);

		analytics.setUserProperty(keyString, valueString);
	}

}
