/*
 * Thin wrapper over Tracking for connection data report events: each method sends one fixed legacy
 * event with a single named parameter, or forwards a view hit, and returns whatever Tracking
 * returns.
 */
package de.talvovio.meincongstar.shared.tracking

import de.talvovio.meincongstar.features.main.BaseActivity

import javax.inject.Inject

class ConnectionDataTracking @Inject constructor(private val tracking: Tracking) {

    fun trackReportFail(errorReason: String) =
            tracking.trackEvent(LegacyTrackedEvents.CONNECTION_DATA_REPORT_FAIL,
                    parameters = mapOf(Pair("reason", errorReason)))

    fun trackReportStatus(status: String) =
            tracking.trackEvent(LegacyTrackedEvents.CONNECTION_DATA_REPORT_STATUS,
                    parameters = mapOf(Pair("status", status)))

    /**
     * Unlike the other events here, the settings parameter carries a Boolean rather than a String.
     */
    fun trackEnableReport(isEnabled: Boolean) =
            tracking.trackEvent(LegacyTrackedEvents.ENABLE_CONNECTION_DATA_REPORT,
                    parameters = mapOf(Pair("settings", isEnabled)))

    fun trackView(activity: BaseActivity, view: LegacyTrackedViews) =
            tracking.trackView(activity, view)

    fun trackShowReport(screenName: String) =
            tracking.trackEvent(LegacyTrackedEvents.TAP_SHOW_CONNECTION_DATA_REPORT,
                    parameters = mapOf(Pair("screen_name", screenName)))

}
