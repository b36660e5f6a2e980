package de.talvovio.meincongstar.features.helpandservice

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.helpandservice.optin.OptInScreen
import de.talvovio.meincongstar.features.helpandservice.privacy.PrivacyScreen
import obfuscated.LicencesScreen
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

/**
 * Adds the licences route, the tracking opt-in route and the privacy route. No service or deeplink is registered.
 */
class HelpAndServiceInitializer : AppInitializer {

    /**
     * CoreInitializer must run first so NavigationRegistry can be resolved.
     */
    override fun dependencies(): List<Class<out AppInitializer>> = listOf(
        CoreInitializer::class.java
    )

    override fun initialize(app: TalvovioApp) {
        // Open source licenses
        Injector.get().get<NavigationRegistry>().run {
            // The licences screen hides the bottom navigation bar.
            register(
                NavTarget("licenses") { LicencesScreen(it, true, false) }
            )
            // The tracking opt-in, asked after the first login (also listed in shared/screens/ScreenRegistry).
            register(
                NavTarget("opt_in") { OptInScreen(it) }
            )
            // The privacy policy and consents; the opt-in opens it with "ShowFinishButton".
            register(
                NavTarget("privacy") { PrivacyScreen(it) }
            )
        }
    }

    override fun shutdown(app: TalvovioApp) {
        // Nothing to clean up
    }
}
