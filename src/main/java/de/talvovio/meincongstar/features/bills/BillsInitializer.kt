package de.talvovio.meincongstar.features.bills

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import obfuscated.AppInitializer
import obfuscated.ComponentContainer
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import obfuscated.Singleton

@Singleton
class BillsInitializer : AppInitializer {

    override fun dependencies(): List<Class<out AppInitializer>> {
        // DeeplinkInitializer must run first, or resolving DeeplinkRegistry below would have
        // nothing to register into.
        return listOf(CoreInitializer::class.java, DeeplinkInitializer::class.java)
    }

    /**
     * Registers the bills route, adds the bills dashboard components, then maps a deeplink onto
     * it.
     */
    override fun initialize(app: TalvovioApp) {
        ComponentContainer.instance.resolve<NavigationRegistry>().apply {
            register(
                NavTarget(
                    name = "bills",
                    screen = { BillsScreen(navController = it.navController) }
                )
            )
        }

        ComponentContainer.instance.addModule(BillsComponentProvider())

        // The "/contract/bills" deeplink opens the "contract" route, not "bills", and is tagged
        // "INVOICES" with analytics id 24.
        ComponentContainer.instance.resolve<DeeplinkRegistry>().register(
            DeeplinkAction.OpenView(
                tag = "INVOICES",
                analyticsId = 24,
                deeplinkUrl = "/contract/bills",
                route = "contract"
            )
        )
    }

    override fun shutdown(app: TalvovioApp) {

    }
}
