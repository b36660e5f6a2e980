package de.talvovio.meincongstar.features.helpandservice

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.helpandservice.optin.OptInScreen
import de.talvovio.meincongstar.features.helpandservice.privacy.PrivacyScreen
import de.talvovio.meincongstar.features.helpandservice.service.ServiceScreen
import de.talvovio.meincongstar.features.legal.LegalScreen
import de.talvovio.meincongstar.features.feedback.FeedbackScreen
import obfuscated.LicencesScreen
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

/**
 * Adds the licences route, the tracking opt-in route, the privacy route, the service route, the legal route and the feedback route. No deeplink is registered.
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
            // Help and service (the contract screen's and the eSIM error's "service").
            register(
                NavTarget("service") { ServiceScreen(it) }
            )
            // The legal page, opened from the service screen.
            register(
                NavTarget("legal") { LegalScreen(it) }
            )
            // The feedback form, opened from the service screen's feedback dialog.
            register(
                NavTarget("feedback") { FeedbackScreen(it) }
            )
        }
    }

    override fun shutdown(app: TalvovioApp) {
        // Nothing to clean up
    }
}
