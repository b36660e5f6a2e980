package de.talvovio.meincongstar.features.nocontracts

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import obfuscated.ComponentContainer
import obfuscated.ContainerAccess
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

/**
 * App initializer for the No Contracts feature module.
 * Registers the "no contracts" screen route.
 */
@ContainerAccess
class NoContractsInitializer : AppInitializer {

    /**
     * Core must run first so the navigation registry can be resolved in registerRoutes.
     */
    override fun dependencies(): List<Class<*>> = listOf(
            CoreInitializer::class.java
        )

    /**
     * Registers only the screen route; this module adds no component or deeplink.
     */
    override fun initialize(app: TalvovioApp) {
        ComponentContainer.resolve<NavigationRegistry>().register(
            NavTarget(
                name = "no_contracts_screen",
                screen = { NoContractsComposable() }
            )
        )
    }

    /**
     * No work needed after registration.
     */
    override fun postInitialize(app: TalvovioApp) {}
}
