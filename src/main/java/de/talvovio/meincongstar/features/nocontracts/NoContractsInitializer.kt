/*
 * Adds the no-contracts screen to navigation at app start-up, after the core initializer it
 * depends on; it registers no injector module.
 */
package de.talvovio.meincongstar.features.nocontracts

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import de.talvovio.injection.Injector
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import de.talvovio.meincongstar.features.contracts.NoContractsScreen

/**
 * App initializer for the No Contracts feature module.
 * Registers the "no contracts" screen route.
 */
class NoContractsInitializer : AppInitializer {

    override fun dependencies(): List<Class<*>> = listOf(
            CoreInitializer::class.java
        )

    override fun initialize(app: TalvovioApp) {
        // The NavigationRegistry is fetched from the injector here, so it must already be
        // available when initialize runs.
        Injector.get().get<NavigationRegistry>().register(
            NavTarget(
                name = "no_contracts_screen",
                screen = { NoContractsScreen(it) }
            )
        )
    }

    override fun postInitialize(app: TalvovioApp) {}
}
