/*
 * Registers the data passes feature at app start: a service factory with the injector, three
 * screen routes with the NavigationRegistry, and two deeplinks with the DeeplinkRegistry. Both
 * registries are fetched from Injector.get() inside initialize, so they must already be resolvable
 * when it runs. dependencies() names the initializers this one is declared to depend on.
 */
package de.talvovio.meincongstar.features.datapasses

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import obfuscated.AppInitializer
import de.talvovio.meincongstar.features.bookdatapasses.DataPassBookingSuccessScreen
import de.talvovio.meincongstar.features.bookdatapasses.DataPassCheckoutScreen
import de.talvovio.meincongstar.features.datapasses.overview.ChooseFromAvailableDataPassesScreen
import obfuscated.DataPassesServiceFactory
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.Injector
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

class DataPassesInitializer : AppInitializer {

    override fun dependencies(): List<Class<out AppInitializer>> = listOf(
        CoreInitializer::class.java,
        DeeplinkInitializer::class.java
    )

    /**
     * Registration runs in a fixed order: the service factory first, then the routes, then the
     * deeplinks. The deeplink names DATAPASS and DATAPASS_CURRENT_CONTRACT are registered with the
     * same path /contract/data_passes and the same "contract" argument, so they lead to the same
     * view.
     */
    override fun initialize(app: TalvovioApp) {
        // Register services
        val dataPassServiceFactory = DataPassesServiceFactory()
        Injector.get().registerModule(dataPassServiceFactory)

        // Register navigation routes
        Injector.get().get<NavigationRegistry>().run {
            // Checkout flow
            register(
                NavTarget("data_pass_checkout", NavTarget.DisplayOptions()) { DataPassCheckoutScreen(it) }
            )

            // Data passes overview
            register(
                NavTarget("data_passes", NavTarget.DisplayOptions()) { ChooseFromAvailableDataPassesScreen(it) }
            )

            // Shown after a booking, on top of the dashboard
            register(
                NavTarget("data_pass_book_success", NavTarget.DisplayOptions()) { DataPassBookingSuccessScreen(it) }
            )
        }

        // Register deeplinks
        Injector.get().get<DeeplinkRegistry>().run {
            // Open data passes overview
            register(
                DeeplinkAction.OpenView("DATAPASS", 16, "/contract/data_passes", "contract")
            )

            // Open current contract data passes
            register(
                DeeplinkAction.OpenView("DATAPASS_CURRENT_CONTRACT", 16, "/contract/data_passes", "contract")
            )
        }
    }

    /**
     * Nothing registered in initialize is removed here, so the routes and deeplinks stay in their
     * registries after shutdown.
     */
    override fun shutdown(app: TalvovioApp) {
        // Nothing to clean up
    }
}
