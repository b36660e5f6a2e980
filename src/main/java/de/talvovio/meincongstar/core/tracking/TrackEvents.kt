package de.talvovio.meincongstar.core.tracking

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.shared.tracking.TrackingEventType

/** Tracks the action event [name] on the app's Tracking. */
fun trackEvent(name: String) = Injector.get().get<Tracking>().trackEvent(name, TrackingEventType.Action, name)

