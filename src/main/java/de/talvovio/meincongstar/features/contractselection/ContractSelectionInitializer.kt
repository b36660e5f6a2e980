package de.talvovio.meincongstar.features.contractselection

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import obfuscated.AppInitializer
import obfuscated.PathDeepLinkHandler
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

internal class ContractSelectionInitializer : AppInitializer {

    /**
     * Both initializers are listed so they run first; the navigation and deeplink registries
     * looked up below are taken from the container they set up.
     */
    override fun dependencies(): List<Class<out AppInitializer>> {
        return listOf(
            CoreInitializer::class.java,
            DeeplinkInitializer::class.java
        )
    }

    override fun initialize(context: TalvovioApp) {
        val container = Injector.get()

        // The registry is created in the container if it is not bound yet
        val navigationRegistry = container.get<NavigationRegistry>()

        // Register all the screens used in this module; the bottom sheet shows the same selection
        // as an overlay.
        navigationRegistry.register(
            NavTarget("contracts_bottom_sheet", NavTarget.DisplayOptions(true)) { ContractSelectionScreen(it) }
        )
        navigationRegistry.register(NavTarget("contracts", NavTarget.DisplayOptions()) { ContractSelectionScreen(it) })
        navigationRegistry.register(NavTarget("contract_details", NavTarget.DisplayOptions()) { ContractDetailsScreen(it) })

        val deeplinkRegistry = container.get<DeeplinkRegistry>()

        // Routes are matched by their names, such as "CONTRACTS" and "ORDER_STATUS"; renaming one
        // breaks links that already use it.
        deeplinkRegistry.register(DeeplinkAction.Navigate("CONTRACTS", 24, "/contracts", "dashboard"))
        // An order's status is opened from its entry in the contract list.
        deeplinkRegistry.register(DeeplinkAction.Navigate("ORDER_STATUS", PathDeepLinkHandler("/contracts", "dashboard"), 12))

        // This module's dependencies for other modules (ContractSelectionModule) are not in the
        // build yet.
    }

    /**
     * Nothing is released here; the registrations stay for the app's lifetime.
     */
    override fun shutdown(context: TalvovioApp) {}

}
