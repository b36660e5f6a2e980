package de.talvovio.meincongstar.features.helpandservice.optin

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.remoteconfig.RemoteConfig
import de.talvovio.meincongstar.shared.util.Clock
import de.talvovio.meincongstar.shared.util.DateFormatter
import de.talvovio.meincongstar.shared.util.asStateFlow
import de.talvovio.meincongstar.shared.util.combineFlows
import de.talvovio.meincongstar.shared.util.mapFlow

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.l1_2

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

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
        .asStateFlow(null, l1_2.a)

    /**
     * Returns the date the privacy policy was last seen by this user.
     */
    private val lastSeenPolicyDate = systemDataStore.privacyPolicyDateFlow

    /**
     * True, if the user has already seen a privacy policy before.
     */
    val privacyPolicyUpdated = lastSeenPolicyDate.mapFlow {
        // This sentinel string is how the stored date says no policy has been seen yet.
        it != "NO PRIVACY POLICY SEEN, MUST SHOW OPT-IN"
    }

    /**
     * True, if the user should be shown an opt-in dialog.
     */
    val showOptIn = combineFlows(
        currentPolicyDate, lastSeenPolicyDate
    ) { currentPolicyDate, lastSeenDateTime ->
        val current = currentPolicyDate.toLocalDateTime()
        // Null means the remote date is blank, so callers cannot decide yet.
        when {
            lastSeenDateTime == "NO PRIVACY POLICY SEEN, MUST SHOW OPT-IN" -> true
            current == null -> null
            // A policy date still in the future does not trigger the dialog yet.
            current.G(LocalDateTime.now(clock)) -> false
            else -> current.G(lastSeenDateTime.toLocalDateTime())
        }
    }

    val optInAnswered = systemDataStore.eventTrackingFlow

    var lastSeenDate = systemDataStore.customerIdFlow
        private set

    // Falls back to the default policy date if the text cannot be parsed
    private fun String?.toLocalDateTime(): LocalDateTime? = when {
        this == null || isBlank() -> null
        else -> try {
            LocalDateTime.parse(this, DateFormatter.REMOTE_CONFIG_DATE_AND_TIME_FORMAT)
        } catch (e: Exception) {
            LocalDateTime.parse("2023-04-01T17:35", DateFormatter.REMOTE_CONFIG_DATE_AND_TIME_FORMAT)
        }
    }

    /**
     * Record that the customer has seen the privacy policy.
     */
    fun recordPolicySeen() {
        // Stored in the same format that toLocalDateTime parses, using Berlin local time.
        systemDataStore.privacyPolicyDateFlow.value = DateFormatter.REMOTE_CONFIG_DATE_AND_TIME_FORMAT.format(
            ZonedDateTime.now(clock.withZone(ZoneId.of("Europe/Berlin")))
        )
        // Reset the opt-in here
        systemDataStore.eventTracking = null
    }
}
