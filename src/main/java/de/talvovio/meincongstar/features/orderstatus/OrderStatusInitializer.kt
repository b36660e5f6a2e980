package de.talvovio.meincongstar.features.orderstatus

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import kotlin.concurrent.withLock
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import obfuscated.AppInitializer
import obfuscated.ComponentContainer
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.GeneratedMarker
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import obfuscated.TypeKeys
import obfuscated.ViewDeeplinkHandler

/**
 * Feature initializer for the Order Status feature.
 *
 * Registers navigation targets and deeplink handlers for viewing order status
 * information via a web screen.
 */
@GeneratedMarker
class OrderStatusInitializer : AppInitializer {

    /**
     * Both initializers are listed so the container and the deeplink registry are set up before
     * this feature registers into them.
     */
    override fun dependencies(): List<Class<*>> =
        listOf(CoreInitializer::class.java, DeeplinkInitializer::class.java)

    @OptIn(ExperimentalStdlibApi::class)
    override fun initialize(app: TalvovioApp) {
        // Captured once outside the lock; each registry lookup below takes the shared registry
        // lock only for its own get-or-create step.
        val container = ComponentContainer.current()

        // Look up the bound registry, creating the instance if none is bound yet
        val navigationRegistry = ComponentContainer.registryLock().withLock {
            // The key is derived from the reflected Java type, so the same registry class always
            // maps to the same binding across feature initializers.
            val type = typeOf<NavigationRegistry>().javaType
            val key = TypeKeys.keyOf(type)
            (container.bindings[key]?.get() ?: container.createInstance(type, key)) as NavigationRegistry
        }

        // Navigation targets
        navigationRegistry.register(
            NavTarget(
                name = "order_status_web_screen",
                screen = { OrderStatusWebScreen() },
            ),
        )

        // The lock is taken again per lookup, so a concurrent initializer sees either the bound
        // instance or the one created here, not two.
        val deeplinkRegistry = ComponentContainer.registryLock().withLock {
            val type = typeOf<DeeplinkRegistry>().javaType
            val key = TypeKeys.keyOf(type)
            (container.bindings[key]?.get() ?: container.createInstance(type, key)) as DeeplinkRegistry
        }

        // Deeplink handlers
        deeplinkRegistry.register(
            DeeplinkAction.OpenView(
                "ORDER_STATUS_WEB",
                ViewDeeplinkHandler(
                    route = "/contracts/order_status_web_screen",
                    parentView = "dashboard",
                ),
            ),
        )
    }

    /**
     * Nothing is deferred; all registration happens in initialize.
     */
    override fun postInitialize(app: TalvovioApp) {}
}
