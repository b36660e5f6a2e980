package de.talvovio.meincongstar.core.models.optin

import androidx.core.content.edit
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.remoteconfig.RemoteConfig
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.mapState
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Singleton
import obfuscated.DateFormats
import de.talvovio.injection.ApplicationScope
import obfuscated.Logger

/**
 * Holds the information about the Opt-In dialog:
 * - When is the current Privacy Policy updated? [privacyPolicyDate]
 * - When was the policy last seen (or "shown") to the user? [lastSeenPolicyDate]
 * - Has the associated dialog already been shown? [optInShown]
 *
 * The Opt-In dialog is shown if no privacy policy was seen yet, or if the current privacy
 * policy date is not in the future and is later than the last seen date.
 */
@Singleton
@ApplicationScope
class OptInRepository @Inject constructor(
    private val clock: Clock,
    remoteConfig: RemoteConfig,
    private val systemDataStore: SystemDataStore
) {
    /**
     * The date and time when the privacy policy got updated as it comes from the remote config.
     */
    val privacyPolicyDate = remoteConfig.getStringFlow(
        "currentDateOfDataPrivacyText",
        "2023-04-01T17:35" // default privacy policy date
    )

    /**
     * The date and time when the privacy policy was last seen / shown to the user or the
     * placeholder "NO PRIVACY POLICY SEEN, MUST SHOW OPT-IN".
     */
    private val lastSeenPolicyDate = systemDataStore.lastSeenPrivacyPolicyDate

    /**
     * true, once a privacy policy has been seen by the user.
     */
    val privacyPolicyUpdated = mapState({ it != "NO PRIVACY POLICY SEEN, MUST SHOW OPT-IN" }, lastSeenPolicyDate)

    /**
     * true, if the opt-in dialog was shown to the user.
     */
    val optInShown = systemDataStore.optInShown

    /**
     * Decides whether the dialog with the privacy policy opt-in should be shown or not.
     */
    val showPrivacyPolicyOptIn = privacyPolicyDate.combineStates(lastSeenPolicyDate) { policyDateString, lastSeenDateTime ->
        val lastUpdate = policyDateString.parseDateTime()
        // The placeholder check comes first because the placeholder is no parseable date; it
        // forces the dialog regardless of the remote policy date.
        when {
            lastSeenDateTime == "NO PRIVACY POLICY SEEN, MUST SHOW OPT-IN" -> {
                true
            }
            // A blank or missing remote date, or one still in the future relative to the injected
            // clock, suppresses the dialog so a scheduled policy is not announced early.
            lastUpdate == null || lastUpdate.isAfter(LocalDateTime.now(clock)) -> {
                false
            }
            else -> {
                // An unparseable stored date falls back to the default date, and a blank one
                // yields null.
                val lastSeen = lastSeenDateTime.parseDateTime()
                lastUpdate.isAfter(lastSeen)
            }
        }
    }

    /**
     * Returns null only for null or blank input; any parse failure is logged and replaced by the
     * default policy date, so malformed values never throw here.
     */
    private fun String?.parseDateTime(): LocalDateTime? {
        return if (this.isNullOrBlank()) {
            null
        } else {
            try {
                LocalDateTime.parse(this, DateFormats.policyDateTime)
            } catch (e: Exception) {
                Logger.error("parseDateTime: $e")
                // Fall back to the default privacy policy date.
                LocalDateTime.parse("2023-04-01T17:35", DateFormats.policyDateTime)
            }
        }
    }

    /**
     * Stores the current time as wall-clock time in Europe/Berlin, formatted with the same pattern
     * used for parsing, so later comparisons against the remote date use one time base.
     */
    fun markPrivacyPolicySeen() {
        systemDataStore.lastSeenPrivacyPolicyDate.value = DateFormats.policyDateTime
            .format(ZonedDateTime.now(clock.withZone(ZoneId.of("Europe/Berlin"))))
        // Removing this key alongside the new seen date means the tracking opt-in is treated as
        // not yet shown after a policy is accepted.
        systemDataStore.sharedPreferences.edit {
            remove("SHOWN_TRACKING_OPT_IN_KEY")
        }
    }
}
