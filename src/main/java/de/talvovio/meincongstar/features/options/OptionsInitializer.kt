package de.talvovio.meincongstar.features.options

import de.talvovio.injection.Injector
import de.talvovio.injection.Keys
import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import de.talvovio.meincongstar.features.options.checkout.CheckoutModel
import de.talvovio.meincongstar.features.proposerating.ProposeRatingModel
import de.talvovio.meincongstar.features.options.checkout.MarsCheckoutModel
import de.talvovio.meincongstar.features.options.checkout.OptionOrderCheckoutScreen
import obfuscated.AppInitializer
import obfuscated.ContractOptionsDeepLink
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.GeneratedMarker
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import javax.inject.Provider

@GeneratedMarker
class OptionsInitializer : AppInitializer {
    /**
     * Deeplink initializer must run first so the deeplink registry resolves in registerRoutes.
     */
    override fun dependencies(): List<Class<*>> = listOf(CoreInitializer::class.java, DeeplinkInitializer::class.java)
    override fun initialize(app: TalvovioApp) {
        // What MarsCheckoutModel needs beyond the app injector's models: the option DAOs the customer load
        // fills and the rating model, from the app's Dagger graph (TalvovioModule).
        listOf(AvailableOptionDao::class.java, BookedOptionDao::class.java, OptionGroupContentDao::class.java, ProposeRatingModel::class.java)
            .forEach { type ->
                Injector.get().registerProvider(Keys.get(type), Provider<Any> {
                    de.talvovio.meincongstar.injection.Injector.fromContext(app).get(type)
                }, ignoreOverrideAttempts = true)
            }
        // The classic options screens' checkout (OptionsActivityModule's binding): one MarsCheckoutModel,
        // so the selection made on the options screen is the one their checkout sees.
        Injector.get().registerProvider(Keys.get(CheckoutModel::class.java), Injector.SingletonProvider(Provider<Any> {
            Injector.get().get<MarsCheckoutModel>()
        }))
        val navigationRegistry = Injector.get().get<NavigationRegistry>()
        navigationRegistry.register(NavTarget("option_order_checkout", screen = { OptionOrderCheckoutScreen(it) }))
        navigationRegistry.register(NavTarget("options", screen = { OptionsNewScreen(it) }))
        navigationRegistry.register(NavTarget("booked_option_details", screen = { BookedOptionDetailScreen(it) }))
        val deeplinkRegistry = Injector.get().get<DeeplinkRegistry>()
        // OPTIONS and OPTIONS_FORCE_CONTRACT_SELECTION are separate types: both open /contract/options,
        // the second after a contract is chosen.
        deeplinkRegistry.register(DeeplinkAction.OpenView("OPTIONS", ContractOptionsDeepLink()))
        deeplinkRegistry.register(DeeplinkAction.OpenView("OPTIONS_FORCE_CONTRACT_SELECTION", ContractOptionsDeepLink(), true))
    }
    /**
     * No work needed after registration.
     */
    override fun postInitialize(app: TalvovioApp) {}
}
