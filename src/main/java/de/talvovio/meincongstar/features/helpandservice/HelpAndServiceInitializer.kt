package de.talvovio.meincongstar.features.helpandservice

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import obfuscated.ComponentContainer
import obfuscated.LicencesScreenRef
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

/**
 * Adds only the licences route. No service or deeplink is registered.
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
        ComponentContainer.resolve<NavigationRegistry>().run {
            // The licences screen hides the bottom navigation bar. Unlike the other routes here it
            // passes 2 rather than 6 as the last argument.
            register(
                NavTarget(
                    "licenses",
                    NavTarget.DisplayOptions(showBottomNavigationBar = false),
                    LicencesScreenRef(12),
                    2
                )
            )
        }
    }

    override fun shutdown(app: TalvovioApp) {
        // Nothing to clean up
    }
}
