/*
 * Builds the fixed marketing-permission configuration: its route feature, the dialog's dismiss,
 * interaction and timing limits, and its two dismiss handlers.
 */
package obfuscated

import java.util.concurrent.TimeUnit

class MarketingPermissionConfig : ConfigFactory {

    override fun createConfig(): MarketingPermissionConfigData {
        return MarketingPermissionConfigData(
            routeFeature = "AIRSHIP_MARKETING_PERMISSION",
            dialogConfig = DialogConfig(
                numberDismisses = 9,
                numberInteractions = 236,
                timeSinceFirstInteraction = TimeUnit.DAYS.toMillis(91),
                timeSinceLastDismissal = 0L,
            ),
            onDismiss = FactoryDispatcher(5),
            onReportableDismiss = ProviderFactory(16),
        )
    }
}
