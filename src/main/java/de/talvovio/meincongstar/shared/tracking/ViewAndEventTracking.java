package de.talvovio.meincongstar.shared.tracking;

import androidx.annotation.Nullable;

import de.talvovio.meincongstar.features.main.BaseActivity;

import java.util.Map;

/**
 * Generic interface for tracking providers
 */
public interface ViewAndEventTracking {

    /**
     * Tracks the given activity as a screen view.
     *
     * @param baseActivity The base activity to track
     */
    void trackScreen(BaseActivity baseActivity);

    /**
     * Tracks the given activity as the given view.
     *
     * @param activity The activity to track
     * @param view     The view to track the activity as
     */
    void trackScreenAs(BaseActivity activity, TrackedViews view);

    /**
     * Tracks an user event with the corresponding event.
     *
     * @param event The event to track
     */
    void trackEvent(AbstractTrackedEvent<Void> event);

    /**
     * Tracks an user event with the corresponding event and one parameter.
     *
     * @param event          The event to track
     * @param parameterValue The value of the parameter
     */
    <T> void trackEventWithValue(AbstractTrackedEvent<T> event, T parameterValue);

    /**
     * Tracks an user event with the corresponding event and any number of parameters.
     *
     * @param event           The event to track
     * @param onlyParameter   The only Parameter for the tracked events
     * @param parameterValues The values
     */
    <T> void trackEventWithParams(AbstractTrackedEvent<T> event, T onlyParameter, @Nullable Map<String, String> parameterValues);

    /**
     * Set and track a key/value pair for an user.
     *
     * @param key   The key of the property
     * @param value The value of the property
     */
    <T> void setUserProperty(UserProperties<T> key, T value);
}
