package de.talvovio.meincongstar.shared.tracking

import de.talvovio.meincongstar.core.tracking.Tracking

/*
 * The older ViewAndEventTracking form in which the SIM activation steps call the app's tracking.
 */

/** A user action [event] with its one parameter [value]. */
fun <T> Tracking.trackEventWithValue(event: AbstractTrackedEvent<T>, value: T) =
    trackEvent(event.toString(), TrackingEventType.Action, value.toString())
