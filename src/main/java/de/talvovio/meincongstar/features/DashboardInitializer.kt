package de.talvovio.meincongstar.features

import android.os.Bundle
import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import de.talvovio.meincongstar.features.dashboard.DashboardScreen
import obfuscated.AppInitializer
import obfuscated.ComponentContainer
import obfuscated.DashboardDeepLinkHandler
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import obfuscated.PersonalOfferFeatureProvider

class DashboardInitializer : AppInitializer {
    /**
     * Requires the core and deeplink initializers first, since their registries are injected
     * below.
     */
    override fun dependencies(): List<Class<out AppInitializer>> = listOf(
        CoreInitializer::class.java,
        DeeplinkInitializer::class.java,
    )

    override fun initialize(app: TalvovioApp) {
        val container = ComponentContainer.instance
        container.get<NavigationRegistry>().register(
            NavTarget(
                name = "dashboard",
                screen = { DashboardScreen(it as Bundle) }
            ),
        )
        // Registered between the route and the deeplink, so it is available once either is used.
        container.register(PersonalOfferFeatureProvider())

        // Deeplinks whose keyword is "OVERVIEW" open the dashboard through this handler.
        container.get<DeeplinkRegistry>().register(
            DeeplinkAction.OpenView(
                type = "OVERVIEW",
                handler = DashboardDeepLinkHandler(),
            ),
        )
    }

    override fun shutdown(app: TalvovioApp) {}
}
