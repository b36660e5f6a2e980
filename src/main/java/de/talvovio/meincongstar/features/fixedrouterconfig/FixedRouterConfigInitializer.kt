/*
 * Registers the fixed router configuration feature with the injector as a RouterServiceFactory
 * module and adds one ROUTER_SETUP deeplink; CoreInitializer is its only declared dependency.
 */
package de.talvovio.meincongstar.features.fixedrouterconfig

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import de.talvovio.injection.Injector
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.RouterServiceFactory

class FixedRouterConfigInitializer : AppInitializer {

    override fun dependencies(): List<Class<out AppInitializer>> = listOf(
        CoreInitializer::class.java
    )

    override fun initialize(app: TalvovioApp) {
        // Register the feature's service factory.
        Injector.get().registerModule(RouterServiceFactory())

        // Register the router setup deeplink.
        Injector.get().get<DeeplinkRegistry>().run {
            // This deeplink is handled by a RouterSetupDeeplinkOpener instance, created once per
            // initialize call and passed to the registry instead of a path string.
            register(
                DeeplinkAction.OpenView("ROUTER_SETUP", RouterSetupDeeplinkOpener(), 8)
            )
        }
    }

    override fun shutdown(app: TalvovioApp) {
        // Nothing to clean up
    }
}
