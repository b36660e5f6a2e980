/*
 * Wires the product change flow into app startup in three steps. It first bridges four model types
 * from the app-level injector into the Injector container, then registers seven named screens and
 * two deeplink actions. Each bridge is a Provider lambda, so its body runs only when the provider
 * is invoked, not during initialize(). Both deeplink actions share one
 * ProductChangeDeeplinkHandler instance and differ only in an extra false argument.
 */
package de.talvovio.meincongstar.features.productchange

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import de.talvovio.meincongstar.features.productchange.bankaccount.ProductChangeBankAccountScreen
import de.talvovio.meincongstar.features.productchange.configurator.ProductChangeConfiguratorScreen
import de.talvovio.meincongstar.features.productchange.orderconfirmation.ProductChangeOrderConfirmationScreen
import de.talvovio.meincongstar.features.productchange.productchangein.ProductChangeInProgressScreen
import de.talvovio.meincongstar.features.productchange.productchangestarter.ProductChangeStarterScreen
import de.talvovio.meincongstar.features.productchange.selection.ProductChangeSelectionScreen
import de.talvovio.meincongstar.features.productchange.shoppingcart.ProductChangeShoppingCartScreen
import de.talvovio.injection.Injector
import de.talvovio.injection.Keys
import de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel
import de.talvovio.meincongstar.features.changetariff.ChangeTariffModel
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.features.topup.MarsTopUpModel
import javax.inject.Provider
import obfuscated.AppInitializer
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.GeneratedMarker
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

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
     * DeeplinkInitializer is listed alongside CoreInitializer because initialize() uses
     * DeeplinkRegistry as well as NavigationRegistry. OtpInitializer, which registers no
     * deeplinks, lists only CoreInitializer.
     */
    override fun dependencies(): List<Class<*>> =
        listOf(CoreInitializer::class.java, DeeplinkInitializer::class.java)

    override fun initialize(app: TalvovioApp) {
        // The older tariff change's screens (the cart's and the bank account's view models) take
        // their models from the app's Dagger graph (TalvovioModule's bindings of ModelModule's forms).
        Injector.get().registerProvider(Keys.get(ChangeTariffModel::class.java), Provider<ChangeTariffModel> {
            // The second Injector is written fully qualified because the simple name Injector
            // already refers to the imported de.talvovio.injection one. It looks the model up
            // through the app passed to initialize(), and the three bridges below repeat this
            // pattern with their own keys.
            de.talvovio.meincongstar.injection.Injector.fromContext(app).get(ChangeTariffModel::class.java)
        })
        Injector.get().registerProvider(Keys.get(CustomerModel::class.java), Provider<CustomerModel> {
            de.talvovio.meincongstar.injection.Injector.fromContext(app).get(CustomerModel::class.java)
        })
        Injector.get().registerProvider(Keys.get(MarsTopUpModel::class.java), Provider<MarsTopUpModel> {
            de.talvovio.meincongstar.injection.Injector.fromContext(app).get(MarsTopUpModel::class.java)
        })
        Injector.get().registerProvider(Keys.get(MarsChangeBankAccountModel::class.java), Provider<MarsChangeBankAccountModel> {
            de.talvovio.meincongstar.injection.Injector.fromContext(app).get(MarsChangeBankAccountModel::class.java)
        })

        // The registries are fetched only after the four providers are bridged. The name string is
        // the only identifier passed with each screen factory.
        val navigationRegistry = Injector.get().get<NavigationRegistry>()

        // Navigation targets for the product change flow
        navigationRegistry.register(
            NavTarget(name = "product_change", screen = { ProductChangeSelectionScreen(it) }),
        )
        navigationRegistry.register(
            NavTarget(name = "start_product_change", screen = { ProductChangeStarterScreen(it) }),
        )

        val deeplinkRegistry = Injector.get().get<DeeplinkRegistry>()

        // Deeplink handlers
        val deeplinkHandler = ProductChangeDeeplinkHandler()
        // PRODUCTCHANGE and PRODUCTCHANGE_FORCE_CONTRACT_SELECTION both receive the single handler
        // object created above, so any state it keeps is shared by both actions.
        deeplinkRegistry.register(
            DeeplinkAction.OpenView(
                "PRODUCTCHANGE",
                deeplinkHandler,
            ),
        )
        // This action passes the same handler plus an extra false as its third argument, the only
        // difference between the two registrations.
        deeplinkRegistry.register(
            DeeplinkAction.OpenView(
                "PRODUCTCHANGE_FORCE_CONTRACT_SELECTION",
                deeplinkHandler,
                false,
            ),
        )
        // The remaining five steps of the flow are registered after the deeplink actions, all in
        // the same name-plus-factory form.
        navigationRegistry.register(
            NavTarget(name = "product_change_configurator", screen = { ProductChangeConfiguratorScreen(it) }),
        )
        navigationRegistry.register(
            NavTarget(name = "product_change_shopping_cart", screen = { ProductChangeShoppingCartScreen(it) }),
        )
        navigationRegistry.register(
            NavTarget(
                name = "product_change_order_confirmation",
                screen = { ProductChangeOrderConfirmationScreen(it) },
            ),
        )
        navigationRegistry.register(
            NavTarget(name = "product_change_in_progress", screen = { ProductChangeInProgressScreen(it) }),
        )
        navigationRegistry.register(
            NavTarget(name = "product_change_bank_account", screen = { ProductChangeBankAccountScreen(it) }),
        )
    }

    /**
     * No post-initialization work; the providers and registrations are all done in initialize().
     */
    override fun postInitialize(app: TalvovioApp) {}
}
