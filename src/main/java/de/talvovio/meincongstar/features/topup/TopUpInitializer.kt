package de.talvovio.meincongstar.features.topup

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import obfuscated.AppInitializer
import obfuscated.ComponentContainer
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import obfuscated.ScreenDeeplinkOpener
import obfuscated.TopUpModule
import obfuscated.TopUpScreen

/**
 * Installs the top-up module, registers the top-up screens and routes the top-up
 * deeplinks to the contract screen.
 */
internal class TopUpInitializer : AppInitializer {
    /**
     * DeeplinkInitializer must run first so that DeeplinkRegistry can be resolved further down.
     */
    override fun dependencies() = listOf<Class<out AppInitializer>>(
        CoreInitializer::class.java,
        DeeplinkInitializer::class.java,
    )

    override fun initialize(app: TalvovioApp) {
        val container = ComponentContainer.instance
        // The module is installed before any screen is registered, so the inject() calls in the
        // view lambdas can find their view models.
        container.install(TopUpModule())

        val navigationRegistry = container.resolve<NavigationRegistry>()

        navigationRegistry.register(
            NavTarget("topup") {
                TopUpScreen(
                    screenTracker = it,
                    topUpOverviewViewModelFactory = inject(),
                    navController = it,
                )
            },
        )

        navigationRegistry.register(
            NavTarget("topup_add_bank_account") {
                AddBankAccountScreen(
                    screenTracker = it,
                    viewModel = inject(),
                )
            },
        )

        navigationRegistry.register(
            NavTarget("topup_cash_code") {
                BuyTopUpCodeScreen(
                    screenTracker = it,
                    viewModel = inject(),
                )
            },
        )

        navigationRegistry.register(
            NavTarget("topup_comfort") {
                SetupComfortTopUpScreen(
                    screenTracker = it,
                    viewModel = inject(),
                )
            },
        )

        navigationRegistry.register(
            NavTarget("topup_confirm") {
                TopUpConfirmationScreen(
                    screenTracker = it,
                    viewModel = inject(),
                )
            },
        )

        // Only the deeplink entry screen lets the hardware back button navigate up.
        navigationRegistry.register(
            NavTarget("topup_deeplink", displayOptions = NavTarget.DisplayOptions(true)) {
                OpenDeeplinkedTopUpScreen(
                    screenTracker = it,
                    navController = it,
                    screenRouterViewModel = inject(),
                )
            },
        )

        navigationRegistry.register(
            NavTarget("topup_direct_debit") {
                SetupDirectDebitScreen(
                    screenTracker = it,
                    viewModel = inject(),
                    shouldUseMerlinToOpenURLs = true,
                )
            },
        )

        val deeplinkRegistry = container.resolve<DeeplinkRegistry>()

        // One handler serves all four deeplink actions below; each opens
        // "/contract/topup_deeplink" on the "contract" route.
        val contractDeeplinkActionHandler = ScreenDeeplinkOpener(screenName = "/contract/topup_deeplink", targetScreenRoute = "contract")
        // Each action key gets its own registration, so a new top-up deeplink needs another line
        // here.
        deeplinkRegistry.register(DeeplinkAction.OpenView("CASHCODE", contractDeeplinkActionHandler))
        deeplinkRegistry.register(DeeplinkAction.OpenView("TOPUP", contractDeeplinkActionHandler))
        deeplinkRegistry.register(DeeplinkAction.OpenView("COMFORTTOPUP", contractDeeplinkActionHandler))
        deeplinkRegistry.register(DeeplinkAction.OpenView("DIRECTDEBIT", contractDeeplinkActionHandler))
    }

    override fun shutdown(app: TalvovioApp) {}
}
