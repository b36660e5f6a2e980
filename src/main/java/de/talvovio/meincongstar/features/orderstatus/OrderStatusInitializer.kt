/*
 * Registers the order status web screen and its deeplink in the app's shared registries at
 * startup. CoreInitializer and DeeplinkInitializer are listed as dependencies, and initialize()
 * fetches NavigationRegistry and DeeplinkRegistry from the Injector container. It then adds one
 * named screen target and one deeplink action; postInitialize does nothing.
 */
package de.talvovio.meincongstar.features.orderstatus

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import de.talvovio.injection.Injector
import obfuscated.AppInitializer
import obfuscated.PathDeepLinkHandler
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.GeneratedMarker
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

/**
 * Feature initializer for the Order Status feature.
 *
 * Registers navigation targets and deeplink handlers for viewing order status
 * information via a web screen.
 */
@GeneratedMarker
class OrderStatusInitializer : AppInitializer {

    override fun dependencies(): List<Class<*>> =
        listOf(CoreInitializer::class.java, DeeplinkInitializer::class.java)

    override fun initialize(app: TalvovioApp) {
        val navigationRegistry = Injector.get().get<NavigationRegistry>()

        // Navigation targets
        navigationRegistry.register(
            NavTarget(
                name = "order_status_web_screen",
                screen = { OrderStatusWebScreen(it) },
            ),
        )

        // The ORDER_STATUS_WEB action carries a path handler for
        // /contracts/order_status_web_screen with screenName "dashboard". The last segment of that
        // path matches the navigation target name registered above.
        val deeplinkRegistry = Injector.get().get<DeeplinkRegistry>()

        // Deeplink handlers
        deeplinkRegistry.register(
            DeeplinkAction.OpenView(
                "ORDER_STATUS_WEB",
                PathDeepLinkHandler(
                    path = "/contracts/order_status_web_screen",
                    screenName = "dashboard",
                ),
            ),
        )
    }

    /**
     * Nothing runs after initialization for this feature; the empty override only fulfils the
     * AppInitializer contract.
     */
    override fun postInitialize(app: TalvovioApp) {}
}
