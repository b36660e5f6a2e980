package de.talvovio.meincongstar.features.esim

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import de.talvovio.meincongstar.features.activatesim.AddPosSimCardScreen
import de.talvovio.meincongstar.features.activatesim.AddSimCardScreen
import obfuscated.AppInitializer
import obfuscated.PathDeepLinkHandler
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.Injector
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
        Injector.get().get<NavigationRegistry>().run {
            // Main eSIM activation entry point
            register(
                NavTarget("esim_activation", NavTarget.DisplayOptions()) { ESimActivationScreen(it) }
            )

            // The SIM activation (ScreenRegistry's activate_sim_card and activate_pos_sim_card).
            register(
                NavTarget("activate_sim_card", NavTarget.DisplayOptions()) { AddSimCardScreen(it) }
            )
            register(
                NavTarget("activate_pos_sim_card", NavTarget.DisplayOptions()) { AddPosSimCardScreen(it) }
            )

            // Success screen
            register(
                NavTarget("esim_activation_success", NavTarget.DisplayOptions()) { ESimActivationSuccessScreen(it) }
            )

            // Error screen
            register(
                NavTarget("esim_activation_error", NavTarget.DisplayOptions()) { ESimActivationErrorScreen(it) }
            )
        }

        // Register deeplink
        Injector.get().get<DeeplinkRegistry>().run {
            // The opener (ESimActivationOpener, not in the tree) is the plain handler opening the
            // activation route on the dashboard stack; the flag is requiresContractSelection.
            register(
                DeeplinkAction.OpenView("ESIM_ACTIVATION", PathDeepLinkHandler("/esim_activation", "dashboard"), false)
            )
            // The SIM activation's links (DeepLink ACTIVATE_SIM, ACTIVATE_SIM_WITHOUT_LOGIN), on the
            // stacks DeepLinkViewModel names.
            register(DeeplinkAction.OpenView("ACTIVATE_SIM", "/activate_sim_card", "more"))
            register(DeeplinkAction.OpenView("ACTIVATE_SIM_WITHOUT_LOGIN", "/activate_sim_card", "default_stack"))
        }
    }

    override fun shutdown(app: TalvovioApp) {
        // Nothing to clean up
    }
}
