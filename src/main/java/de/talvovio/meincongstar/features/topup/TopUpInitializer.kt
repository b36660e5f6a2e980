/*
 * Startup step for the top-up feature. It registers the API provider module, then adds eight named
 * navigation targets, then maps four deeplink action names onto one shared path handler. The
 * module comes first so that it is in the container before any screen is registered. The deeplink
 * registry is read last. Shutdown removes none of these registrations.
 */
package de.talvovio.meincongstar.features.topup

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountScreen
import de.talvovio.meincongstar.features.topup.cashcode.TopUpCashCodeScreen
import de.talvovio.meincongstar.features.topup.confirm.TopUpConfirmScreen
import de.talvovio.meincongstar.features.topup.directdebit.TopUpDirectDebitScreen
import de.talvovio.meincongstar.features.topup.success.TopUpSuccessScreen
import obfuscated.ApiServiceProvider
import obfuscated.AppInitializer
import obfuscated.PathDeepLinkHandler
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.Injector
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

/**
 * Installs the top-up module, registers the top-up screens and routes the top-up
 * deeplinks to the contract screen.
 */
internal class TopUpInitializer : AppInitializer {
    /**
     * DeeplinkInitializer is listed next to CoreInitializer because this step fetches
     * DeeplinkRegistry and registers actions on it.
     */
    override fun dependencies() = listOf<Class<out AppInitializer>>(
        CoreInitializer::class.java,
        DeeplinkInitializer::class.java,
    )

    override fun initialize(app: TalvovioApp) {
        // The module (the TopUpApi provider) is installed before any screen is registered, so the
        // screens' view models can find their dependencies.
        Injector.get().registerModule(ApiServiceProvider())

        val navigationRegistry = Injector.get().get<NavigationRegistry>()

        navigationRegistry.register(
            NavTarget("topup") { TopUpScreen(it) },
        )

        navigationRegistry.register(
            NavTarget("topup_cash_code") { TopUpCashCodeScreen(it) },
        )

        navigationRegistry.register(
            NavTarget("topup_add_bank_account") { TopUpAddBankAccountScreen(it) },
        )

        // Only this target passes DisplayOptions(true). The other seven targets use the default
        // display options.
        navigationRegistry.register(
            NavTarget("topup_deeplink", displayOptions = NavTarget.DisplayOptions(true)) { TopUpDeeplinkScreen(it) },
        )

        navigationRegistry.register(
            NavTarget("topup_comfort") { ComfortTopUpScreen(it) },
        )

        navigationRegistry.register(
            NavTarget("topup_confirm") { TopUpConfirmScreen(it) },
        )

        navigationRegistry.register(
            NavTarget("topup_direct_debit") { TopUpDirectDebitScreen(it) },
        )

        navigationRegistry.register(
            NavTarget("topup_success") { TopUpSuccessScreen(it) },
        )

        val deeplinkRegistry = Injector.get().get<DeeplinkRegistry>()

        // One handler instance is shared by all four action names. CASHCODE, TOPUP, COMFORTTOPUP
        // and DIRECTDEBIT therefore all resolve to the "contract" screen with path
        // /contract/topup_deeplink, not to their own top-up screens.
        val contractDeeplinkActionHandler = PathDeepLinkHandler(path = "/contract/topup_deeplink", screenName = "contract")
        deeplinkRegistry.register(DeeplinkAction.OpenView("CASHCODE", contractDeeplinkActionHandler))
        deeplinkRegistry.register(DeeplinkAction.OpenView("TOPUP", contractDeeplinkActionHandler))
        deeplinkRegistry.register(DeeplinkAction.OpenView("COMFORTTOPUP", contractDeeplinkActionHandler))
        deeplinkRegistry.register(DeeplinkAction.OpenView("DIRECTDEBIT", contractDeeplinkActionHandler))
    }

    override fun shutdown(app: TalvovioApp) {}
}
