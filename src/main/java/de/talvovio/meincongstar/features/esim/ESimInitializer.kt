package de.talvovio.meincongstar.features.esim

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import obfuscated.AppInitializer
import obfuscated.ComponentContainer
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.ESimActivationOpener
import obfuscated.NavScreenRef
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

/**
 * Initializer for the eSIM activation feature.
 */
class ESimInitializer : AppInitializer {

    /**
     * The deeplink registry is resolved in initialize, so DeeplinkInitializer has to come before
     * this one.
     */
    override fun dependencies(): List<Class<out AppInitializer>> = listOf(
        CoreInitializer::class.java,
        DeeplinkInitializer::class.java
    )

    /**
     * This registers three routes (entry, success, error) for screens 22 to 24 and one deeplink.
     * It registers no service factory.
     */
    override fun initialize(app: TalvovioApp) {
        // Register navigation routes
        ComponentContainer.resolve<NavigationRegistry>().run {
            // Main eSIM activation entry point
            register(
                NavTarget("esim_activation", NavTarget.DisplayOptions(), NavScreenRef(22))
            )

            // Success screen
            register(
                NavTarget("esim_activation_success", NavTarget.DisplayOptions(), NavScreenRef(23))
            )

            // Error screen
            register(
                NavTarget("esim_activation_error", NavTarget.DisplayOptions(), NavScreenRef(24))
            )
        }

        // Register deeplink
        ComponentContainer.resolve<DeeplinkRegistry>().run {
            // This overload takes an opener object plus two flags instead of a path and section
            // like the data pass deeplinks.
            register(
                DeeplinkAction.OpenView("ESIM_ACTIVATION", ESimActivationOpener(), false, true)
            )
        }
    }

    override fun shutdown(app: TalvovioApp) {
        // Nothing to clean up
    }
}
