package de.talvovio.meincongstar.features.helpandservice.optin

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.remoteconfig.RemoteConfig
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.mapState
import java.time.Clock

import javax.inject.Inject
import javax.inject.Singleton

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import obfuscated.DateTimeFormatters

@ApplicationScope
@Singleton
class OptInModel @Inject constructor(
    private val clock: Clock,
    remoteConfig: RemoteConfig,
    private val systemDataStore: SystemDataStore,
) {

    /**
     * The current privacy policy date as provided via remoteConfig.
     */
    private val currentPolicyDate = remoteConfig
        .getString("currentDateOfDataPrivacyText", "2023-04-01T17:35")

    /**
     * Returns the date the privacy policy was last seen by this user.
     */
    private val lastSeenPolicyDate = systemDataStore.privacyPolicyLastSeenDate

    /**
     * True, if the user has already seen a privacy policy before.
     */
    val privacyPolicyUpdated = lastSeenPolicyDate.mapState {
        // This sentinel string is how the stored date says no policy has been seen yet.
        it != "NO PRIVACY POLICY SEEN, MUST SHOW OPT-IN"
    }

    /**
     * True, if the user should be shown an opt-in dialog.
     */
    val showOptIn = combineStates(
        currentPolicyDate, lastSeenPolicyDate
    ) { currentPolicyDate, lastSeenDateTime ->
        val current = currentPolicyDate.toLocalDateTime()
        // Null means the remote date is blank, so callers cannot decide yet.
        when {
            lastSeenDateTime == "NO PRIVACY POLICY SEEN, MUST SHOW OPT-IN" -> true
            current == null -> null
            // A policy date still in the future does not trigger the dialog yet.
            current.isAfter(LocalDateTime.now(clock)) -> false
            else -> current.isAfter(lastSeenDateTime.toLocalDateTime()!!)
        }
    }

    val optInAnswered = systemDataStore.privacyTrackingEnabled

    var lastSeenDate = systemDataStore.customerId
        private set

    // Falls back to the default policy date if the text cannot be parsed
    private fun String?.toLocalDateTime(): LocalDateTime? = when {
        this == null || isBlank() -> null
        else -> try {
            LocalDateTime.parse(this, DateTimeFormatters.localDateTimeFormatter)
        } catch (e: Exception) {
            LocalDateTime.parse("2023-04-01T17:35", DateTimeFormatters.localDateTimeFormatter)
        }
    }

    /**
     * Record that the customer has seen the privacy policy.
     */
    fun recordPolicySeen() {
        // Stored in the same format that toLocalDateTime parses, using Berlin local time.
        systemDataStore.privacyPolicyLastSeenDate.value = DateTimeFormatters.localDateTimeFormatter.format(
            ZonedDateTime.now(clock.withZone(ZoneId.of("Europe/Berlin")))
        )
        // Reset the opt-in here: the legacy "opt-in shown" mark goes
        systemDataStore.setOptInCompleted(false)
    }
}
