/*
 * Decides whether the tracking opt-in should be shown again by comparing a remotely configured
 * policy date with the last-seen date stored locally. trackingOptInFlow parses both dates with
 * parseDateTime and also reads the stored tracking flag. resetTrackingOptIn overwrites the stored
 * date with the current time, which changes that comparison.
 */
package obfuscated

import android.content.SharedPreferences
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

//region Controller

/**
 * Controller manages the current date for data privacy stuff
 */
@RuntimeMarker2
@TypeScopeMarker
@DataClassAnnotation
class DataPrivacyDateProvider
@AnnotationF
constructor(
    @NonNullAnnotation private val clock: SystemClockWrapper,
    @NonNullAnnotation remoteConfig: RemoteConfig,
    @NonNullAnnotation private val systemDataStore: SystemDataStore
) {

    // The default literal is the same one parseDateTime returns when parsing fails, so a malformed
    // date compares equal to this default.
    private val dataPrivacyTextFlow = remoteConfig.getStringFlow(
        "currentDateOfDataPrivacyText",
        "2023-04-01T17:35"
    )

    //region Date Policy
    private val dataPrivacyDateState = systemDataStore.lastSeenPolicyRef

    // Identity mapping that exposes the stored last-seen date unchanged as a derived, read-only
    // value.
    val dataPrivacyDateFlow = DerivedStateFactory.map(
        { date: String? ->
            date
        },
        dataPrivacyDateState
    )
    //endregion Date Policy

    //region Tracking OptIn

    private val trackingOptInState = systemDataStore.isTrackingEnabled

    val trackingOptInFlow = DerivedStateFactory.combine(
        { currentDate: String?, shownDate: String? ->
            val currentPolicyDate = parseDateTime(currentDate)
            val shownPolicyDate = parseDateTime(shownDate)
            // True only if tracking is enabled, a last-seen date exists and it differs from the
            // remote date. For example, no stored date gives false, while a stored date with a
            // blank remote value gives true. The tracking flag is read when this evaluates and is
            // not one of the combined inputs.
            trackingOptInState.value && shownPolicyDate != null && currentPolicyDate != shownPolicyDate
        },
        dataPrivacyTextFlow,
        dataPrivacyDateState
    )

    //endregion Tracking OptIn

    companion object {

        /**
         * Parse @param dateTime to a valid [LocalDateTime].
         */
        @JvmStatic
        fun parseDateTime(dateTime: String?): LocalDateTime? {
            val formatter = DateFormats.dateTimeFormatter
            // Null or blank input yields null; any other unparseable text yields the fallback
            // date, never null.
            return if (dateTime.isNullOrBlank()) {
                null
            } else {
                try {
                    LocalDateTime.parse(dateTime, formatter)
                } catch (e: Exception) {
                    AppLogger.log("parseDateTime: $e")
                    LocalDateTime.parse("2023-04-01T17:35", formatter)
                }
            }
        }
    }

    //region Methods

    /**
     * Resets the current state for Tracking and makes it visible for appearance on next view render
     */
    fun resetTrackingOptIn() {
        val shownPolicyState = systemDataStore.lastSeenPolicyRef
        val formatter: DateTimeFormatter = DateFormats.dateTimeFormatter
        // The time comes from the injected clock in a fixed zone, not the device zone.
        val zoneId = ZoneId.of("Europe/Berlin")
        shownPolicyState.value = formatter.format(ZonedDateTime.now(clock.withZone(zoneId)))
        val editor: SharedPreferences.Editor = systemDataStore.sharedPreferences.edit()
        editor.remove("SHOWN_TRACKING_OPT_IN_KEY")
        editor.apply()
    }

    //endregion
}
