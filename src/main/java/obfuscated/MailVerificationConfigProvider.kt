/*
 * Supplies a fixed schedule configuration for unverified mail verification, with polling settings
 * and numbered action and provider factories.
 */
package obfuscated

import java.util.concurrent.TimeUnit

class MailVerificationConfigProvider : ScheduleConfigSource {
    override fun getConfig(): ScheduleConfig {

        val pollingConfig = PollingConfig(
            20,
            252,
            TimeUnit.DAYS.toMillis(1),
            0
        )

        return ScheduleConfig(
            "AIRSHIP_MAIL_VERIFICATION_UNVERIFIED",
            pollingConfig,
            IndexedAction(6),
            ProviderFactory(14)
        )
    }
}
