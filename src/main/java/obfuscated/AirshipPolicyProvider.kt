/*
 * Supplies a fixed IncidentPolicy of type AIRSHIP_MAIL_VERIFICATION_INVALID, shown between 20 and
 * 252 times and at least one day apart, with behaviour and checker factories built from 7 and 15.
 */
package obfuscated

import java.util.concurrent.TimeUnit

class AirshipPolicyProvider : PolicyProvider {
    override fun createPolicy(): IncidentPolicy {
        return IncidentPolicy(
            type = "AIRSHIP_MAIL_VERIFICATION_INVALID",
            probability = DialogConfig(
                minimumDisplayCount = 20,
                maximumDisplayCount = 252,
                minimumTimeSinceDisplay = TimeUnit.DAYS.toMillis(1),
                0L,
            ),
            behaviour = BehaviourFactory(7),
            incidentChecker = ProviderFactory(15),
        )
    }
}
