package de.talvovio.meincongstar.features.options

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import obfuscated.AppInitializer
import obfuscated.ComponentContainer
import obfuscated.ContainerAccess
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkParams
import obfuscated.DeeplinkRegistry
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

@ContainerAccess
class OptionsInitializer : AppInitializer {
    /**
     * Deeplink initializer must run first so the deeplink registry resolves in registerRoutes.
     */
    override fun dependencies(): List<Class<*>> = listOf(CoreInitializer::class.java, DeeplinkInitializer::class.java)
    override fun initialize(app: TalvovioApp) {
        val navigationRegistry = ComponentContainer.resolve<NavigationRegistry>()
        navigationRegistry.register(NavTarget("option_order_checkout", screen = { OptionOrderCheckoutComposable() }))
        navigationRegistry.register(NavTarget("options", screen = { OptionsComposable() }))
        val deeplinkRegistry = ComponentContainer.resolve<DeeplinkRegistry>()
        // OPTIONS and OPTIONS_FORCE_CONTRACT_SELECTION are separate flags, each with its own
        // target id, 12 and 8.
        deeplinkRegistry.register(DeeplinkAction.OpenView("OPTIONS", DeeplinkParams(), 12))
        deeplinkRegistry.register(DeeplinkAction.OpenView("OPTIONS_FORCE_CONTRACT_SELECTION", DeeplinkParams(), 8))
    }
    /**
     * No work needed after registration.
     */
    override fun postInitialize(app: TalvovioApp) {}
}
