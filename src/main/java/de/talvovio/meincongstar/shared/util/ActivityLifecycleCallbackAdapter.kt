package de.talvovio.meincongstar.shared.util

import de.talvovio.meincongstar.shared.ActivityLifecycleListener

/**
 * The base of the app's activity lifecycle listeners (TrackingOptInLifecycleListener): the
 * listener interface's own default, with no-op callbacks and the current-activity observation.
 */
typealias ActivityLifecycleCallbackAdapter = ActivityLifecycleListener.DefaultActivityLifecycleListener
