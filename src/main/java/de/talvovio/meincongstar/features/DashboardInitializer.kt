package de.talvovio.meincongstar.features

import android.os.Bundle
import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import de.talvovio.meincongstar.features.dashboard.DashboardScreen
import de.talvovio.meincongstar.features.winback.WinbackDeeplinkScreen
import de.talvovio.meincongstar.features.winback.WinbackScreen
import obfuscated.AppInitializer
import obfuscated.Injector
import obfuscated.OverviewDeepLinkHandler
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
        val container = Injector.get()
        container.get<NavigationRegistry>().register(
            NavTarget(
                name = "dashboard",
                screen = { DashboardScreen(it as Bundle) }
            ),
        )
        // Registered between the route and the deeplink, so it is available once either is used.
        container.registerModule(PersonalOfferFeatureProvider())

        // Deeplinks whose keyword is "OVERVIEW" open the dashboard through this handler (the
        // handler that also refreshes the eSIM state, DashboardDeepLinkHandler, waits for the eSIM
        // part).
        container.get<DeeplinkRegistry>().register(
            DeeplinkAction.OpenView(
                type = "OVERVIEW",
                handler = OverviewDeepLinkHandler(),
            ),
        )
        // The win-back link (type WINBACK) opens the "winback_deeplink" overlay under the
        // dashboard, which finds the link's contract and opens its win-back offer.
        container.get<NavigationRegistry>().register(
            NavTarget(name = "winback_deeplink", screen = { WinbackDeeplinkScreen(it) }),
        )
        // The dashboard's win-back icon opens "winback".
        container.get<NavigationRegistry>().register(NavTarget(name = "winback", screen = { WinbackScreen(it) }))
        container.get<DeeplinkRegistry>().register(
            DeeplinkAction.OpenView("WINBACK", "/dashboard/winback_deeplink", "dashboard"),
        )
    }

    override fun shutdown(app: TalvovioApp) {}
}
