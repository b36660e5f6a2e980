/*
 * Sets up the connection data feature using one container taken from Injector.get(). It registers
 * ConnectionDataModule first. Then it adds two navigation targets, "connection_data" for the
 * overview screen and "connection_data_config" for the configuration screen. Last, it registers a
 * "CONNECTION_DATA" deeplink. It depends on CoreInitializer and DeeplinkInitializer.
 */
package de.talvovio.meincongstar.features.connectiondata

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import obfuscated.AppInitializer
import de.talvovio.meincongstar.features.connectiondata.config.ConnectionDataConfigScreen
import de.talvovio.meincongstar.features.connectiondata.overview.ConnectionDataScreen
import de.talvovio.injection.Injector
import obfuscated.ConnectionDataModule
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import javax.inject.Singleton

@Singleton
class ConnectionDataInitializer : AppInitializer {

    override fun dependencies(): List<Class<out AppInitializer>> {
        return listOf(CoreInitializer::class.java, DeeplinkInitializer::class.java)
    }

    override fun initialize(app: TalvovioApp) {
        val componentContainer = Injector.get()
        // The module is registered before any get call, so the registries below are fetched only
        // after it is in.
        componentContainer.registerModule(ConnectionDataModule())

        componentContainer.get<NavigationRegistry>().apply {
            register(
                NavTarget(
                    name = "connection_data",
                    screen = { ConnectionDataScreen(it) }
                )
            )
            register(
                NavTarget(
                    name = "connection_data_config",
                    screen = { ConnectionDataConfigScreen(it) }
                )
            )
        }

        // The arguments follow the same positional order as the bills deeplink. Here "dashboard"
        // is the first segment of the path "/dashboard/connection_data".
        componentContainer.get<DeeplinkRegistry>().register(
            DeeplinkAction.OpenView(
                "CONNECTION_DATA",
                16,
                "/dashboard/connection_data",
                "dashboard"
            )
        )
    }

    override fun shutdown(app: TalvovioApp) {
    }
}
