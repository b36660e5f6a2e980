package de.talvovio.meincongstar.features.productchange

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
import obfuscated.ProductChangeDeeplinkHandler
import obfuscated.ProductChangeModule
import obfuscated.TypeKeys

/**
 * Feature initializer for the Product Change feature.
 *
 * Registers the feature module, navigation targets, and deeplink handlers so that
 * initiating a product/tariff change is reachable through the generic
 * `NavTarget`/`DeeplinkAction` registries.
 */
@GeneratedMarker
class ProductChangeInitializer : AppInitializer {

    /**
     * Both initializers are listed so the container exists before the module is installed and
     * deeplinks are registered.
     */
    override fun dependencies(): List<Class<*>> =
        listOf(CoreInitializer::class.java, DeeplinkInitializer::class.java)

    @OptIn(ExperimentalStdlibApi::class)
    override fun initialize(app: TalvovioApp) {
        // The module is installed before any registry lookup, so its bindings are present when the
        // registries are resolved.
        val container = ComponentContainer.current()

        // Bring the feature module online
        container.install(ProductChangeModule())

        // Look up the bound registry, creating the instance if none is bound yet
        val navigationRegistry = ComponentContainer.registryLock().withLock {
            val type = typeOf<NavigationRegistry>().javaType
            val key = TypeKeys.keyOf(type)
            (container.bindings[key]?.get() ?: container.createInstance(type, key)) as NavigationRegistry
        }

        // Navigation targets for the product change flow
        navigationRegistry.register(
            NavTarget(name = "product_change", screen = { ProductChangeScreen() }),
        )
        // Each step of the change flow gets its own route; the names must stay unique across all
        // registered targets.
        navigationRegistry.register(
            NavTarget(name = "product_change_configurator", screen = { ProductChangeConfiguratorScreen() }),
        )
        navigationRegistry.register(
            NavTarget(name = "product_change_in_progress", screen = { ProductChangeInProgressScreen() }),
        )
        navigationRegistry.register(
            NavTarget(
                name = "product_change_order_confirmation",
                screen = { ProductChangeOrderConfirmationScreen() },
            ),
        )
        navigationRegistry.register(
            NavTarget(name = "product_change_shopping_cart", screen = { ProductChangeShoppingCartScreen() }),
        )
        navigationRegistry.register(
            NavTarget(name = "product_change_bank_account", screen = { ProductChangeBankAccountScreen() }),
        )
        navigationRegistry.register(
            NavTarget(name = "start_product_change", screen = { StartProductChangeScreen() }),
        )

        // Same locked get-or-create pattern, keyed by the DeeplinkRegistry type.
        val deeplinkRegistry = ComponentContainer.registryLock().withLock {
            val type = typeOf<DeeplinkRegistry>().javaType
            val key = TypeKeys.keyOf(type)
            (container.bindings[key]?.get() ?: container.createInstance(type, key)) as DeeplinkRegistry
        }

        // Deeplink handlers
        val deeplinkHandler = ProductChangeDeeplinkHandler()
        // One handler instance serves both actions, so any state it holds is shared between them.
        deeplinkRegistry.register(
            DeeplinkAction.OpenView(
                "PRODUCTCHANGE",
                deeplinkHandler,
            ),
        )
        // The two actions differ only by name and the trailing false flag.
        deeplinkRegistry.register(
            DeeplinkAction.OpenView(
                "PRODUCTCHANGE_FORCE_CONTRACT_SELECTION",
                deeplinkHandler,
                false,
            ),
        )
    }

    /**
     * Nothing is deferred; all registration happens in initialize.
     */
    override fun postInitialize(app: TalvovioApp) {}
}
