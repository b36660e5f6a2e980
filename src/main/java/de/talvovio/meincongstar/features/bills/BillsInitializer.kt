/*
 * Wires the bills feature in at startup with three steps: a "bills" navigation target showing
 * BillsScreen, the BillsComponentProvider module that adds the dashboard cards, and an "INVOICES"
 * deeplink. It depends on CoreInitializer and DeeplinkInitializer and takes their registries from
 * the container.
 */
package de.talvovio.meincongstar.features.bills

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import obfuscated.AppInitializer
import de.talvovio.injection.Injector
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import javax.inject.Singleton

@Singleton
class BillsInitializer : AppInitializer {

    override fun dependencies(): List<Class<out AppInitializer>> {
        return listOf(CoreInitializer::class.java, DeeplinkInitializer::class.java)
    }

    override fun initialize(app: TalvovioApp) {
        Injector.get().get<NavigationRegistry>().apply {
            register(
                NavTarget(
                    name = "bills",
                    screen = { BillsScreen(it) }
                )
            )
        }

        Injector.get().registerModule(BillsComponentProvider())

        // The OpenView arguments are positional, so their order must match OpenView's parameters.
        // The last argument, "contract", is the first segment of the path "/contract/bills".
        Injector.get().get<DeeplinkRegistry>().register(
            DeeplinkAction.OpenView(
                "INVOICES",
                24,
                "/contract/bills",
                "contract"
            )
        )
    }

    override fun shutdown(app: TalvovioApp) {

    }
}
