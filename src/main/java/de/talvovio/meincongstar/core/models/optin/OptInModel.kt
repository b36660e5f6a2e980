package de.talvovio.meincongstar.core.models.optin

import android.content.SharedPreferences
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.RemoteConfig
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.core.util.toStateFlow
import `j$`.time.LocalDateTime
import `j$`.time.ZoneId
import `j$`.time.ZonedDateTime
import java.time.Clock
import obfuscated.DateFormats

class OptInModel(
    private val clock: Clock,
    remoteConfig: RemoteConfig,
    private val systemDataStore: SystemDataStore
) {

    /**
     * This value defines if the opt-in is already shown and no further interaction is required.
     */
    val shownTrackingOptInState = systemDataStore.shownTrackingOptIn

    private val currentDateOfDataPrivacyText =
        remoteConfig.getStringAsObservable(DATE_OF_PRIVACY_TERM_KEY)

    private val flow = currentDateOfDataPrivacyText.distinctUntilChanged().toStateFlow(null)

    private val lastSeenDateTimeState = systemDataStore.privacyPolicySeenDateTime

    val privacyPolicyUpdated: DerivedStateFlow<Boolean> =
        mapState({
            it != ALWAYS_SHOW_OPT_IN_INDICATOR
        }, lastSeenDateTimeState)

    /**
     * Whether to show the opt-in.
     * null if no decision is possible, otherwise true or false
     */
    val showPrivacyPolicyOptIn = combineStates(
        flow,
        lastSeenDateTimeState
    ) { lastPolicyUpdate, lastSeenDateTime ->

        val lastPolicyUpdatePublicationsDate: LocalDateTime? =
            parseDateTime(lastPolicyUpdate)

        if (lastSeenDateTime == ALWAYS_SHOW_OPT_IN_INDICATOR) {
            return@combineStates true
        }

        if (lastPolicyUpdatePublicationsDate == null) {
            return@combineStates null
        }

        // If the last policy update is in the future we will not show the opt-in
        if (lastPolicyUpdatePublicationsDate.isAfter(LocalDateTime.now(clock))) {
            return@combineStates false
        }

        val lastUserInteraction = parseDateTime(lastSeenDateTime)

        // We will show the opt-in if the user has not seen the latest privacy policy
        val hasPolicyChanged = lastPolicyUpdatePublicationsDate.isAfter(lastUserInteraction)
        return@combineStates hasPolicyChanged
    }

    private fun parseDateTime(lastPolicyUpdate: String?): LocalDateTime? {
        if (lastPolicyUpdate.isNullOrBlank()) {
            return null
        }
        val result = try {
            LocalDateTime.parse(lastPolicyUpdate, DateFormats.dateTimeFormatter)
        } catch (e: Exception) {
            // Fallback value
            LocalDateTime.parse("2023-04-01T17:35", DateFormats.dateTimeFormatter)
        }
        return result
    }

    /**
     * Remember the user action with the Privacy Policy to prevent showing the Opt-In multiple times.
     */
    fun markPrivacyPolicySeen() {
        systemDataStore.privacyPolicySeenDateTime.value = ZonedDateTime.now(
            clock.withZone(
                ZoneId.of("Europe/Berlin")
            )
        ).format(DateFormats.dateTimeFormatter)
        val editor: SharedPreferences.Editor = systemDataStore.preferences.edit()
        editor.remove("SHOWN_TRACKING_OPT_IN_KEY")
        editor.apply()
    }

    /**
     * Remember the last show privacy policy document date to check if shown documents is up to date.
     */
    val privacyPolicyDateState = systemDataStore.privacyPolicyDate

    companion object {
        // This key defines the date of the privacy policy
        private const val DATE_OF_PRIVACY_TERM_KEY = "currentDateOfDataPrivacyText"

        private const val ALWAYS_SHOW_OPT_IN_INDICATOR = "NO PRIVACY POLICY SEEN, MUST SHOW OPT-IN"
    }
}
