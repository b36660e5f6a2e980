package de.talvovio.meincongstar.features.productchange.shoppingcart

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.util.observe
import obfuscated.BackStackEntry
import obfuscated.BaseScreen
import obfuscated.CartPriceSummary
import obfuscated.ExternalUrlLauncher
import obfuscated.Inject
import androidx.lifecycle.LifecycleOwner
import obfuscated.ProductChangeTracker
import obfuscated.toTrackingName

class ProductChangeShoppingCartScreen(arguments: Bundle) : BaseScreen(arguments) {

    @Inject
    lateinit var urlLauncher: ExternalUrlLauncher

    private val viewModel: ProductChangeShoppingCartViewModel by viewModel()

    override fun onScreenCreated() {
        viewModel.run {
            // A stale or missing tariff timestamp leaves the cart; the tracking below still runs
            // with whatever values are present, so absent ones become empty strings.
            if (sessionValidator.isInvalid(currentTariff.value?.timestamp)) {
                navController.navigateUp()
            }

            val tariff = selectedTariff.value
            val isDiscounted = selectedOffer.value?.isDiscounted == true
            val isFlex = isFlexSelected.value
            val options = selectedOptions.value
            val additionalSims = selectedAdditionalSims.value

            // Additional SIMs carry no id of their own, so each adds an empty string to keep the
            // lists aligned.
            val productIds =
                listOf(tariff?.id ?: "") + options.map { it.id } + additionalSims.map { "" }
            // Only the first entry (the tariff) gets the contract term, every further entry counts as 1
            val contractDuration =
                if (!isFlex && tariff?.productType != ProductType.PRE_PAID) 24 else 1
            // Every product list below is index-aligned with productIds, so durations needs
            // exactly one entry per id. With a tariff, two options and one extra SIM: [24, 1, 1,
            // 1].
            val durations = listOf(contractDuration) + List(productIds.size - 1) { 1 }
            val productName = toTrackingName(tariff?.name, tariff?.productType)
            // Options are categorised under the tariff's tracking name, for example "option_"
            // followed by that name.
            val categories =
                listOf(productName) + options.map { "option_$productName" } + additionalSims.map { "sim" }
            val names =
                listOf(tariff?.name ?: "") + (options.map { it.name } + additionalSims.map { "multisim" })
            // Totals use the same contract duration as the tariff entry, so a flex or prepaid cart
            // is priced over one period.
            val summary = CartPriceSummary(tariff?.price, options, additionalSims, contractDuration)

            tracker.analytics.trackView(
                listOf("vertrag", "tarifwechsel", "uebersicht"),
                ProductChangeTracker.buildParameters(
                    "add",
                    productIds,
                    isDiscounted,
                    categories,
                    names,
                    durations,
                    summary.monthlyPrice,
                    summary.oneTimePrice,
                    summary.discount,
                    summary.totalPrice
                )
            )
        }
    }

    override fun onViewCreated(
        activity: ComponentActivity,
        lifecycleOwner: LifecycleOwner,
        backStackEntry: BackStackEntry
    ) {
        super.onViewCreated(activity, lifecycleOwner, backStackEntry)

        // Actions are observed per view lifecycle, so an action is only handled while this view is
        // alive.
        viewModel.nextViewAction.observe(lifecycleOwner, ::handleNextViewAction)
    }

    private fun handleNextViewAction(nextViewAction: ProductChangeShoppingCartViewModel.NextViewAction) {
        when (nextViewAction) {
            ProductChangeShoppingCartViewModel.NextViewAction.OpenPrivacyPolicy -> {
                navController.navigate("privacy")
            }

            ProductChangeShoppingCartViewModel.NextViewAction.OpenTermsAndConditions -> {
                urlLauncher.open(
                    activity = currentActivity,
                    url = requireContext().getString(R.string.agb_tw_url),
                    externalUrlEvent = null
                )
            }

            ProductChangeShoppingCartViewModel.NextViewAction.OpenWithdrawalInfo -> {
                urlLauncher.open(
                    activity = currentActivity,
                    url = requireContext().getString(R.string.withdrawal_tw_url),
                    externalUrlEvent = null
                )
            }

            ProductChangeShoppingCartViewModel.NextViewAction.NoAction -> Unit
        }

        // Resetting to NoAction keeps a redelivered value from opening the same page again when
        // the observer reattaches.
        viewModel.nextViewAction.value = ProductChangeShoppingCartViewModel.NextViewAction.NoAction
    }

    @Composable
    override fun Content() {
        ShoppingCartRoute()
    }

    @Composable
    override fun TitleContent() {
        ShoppingCartTitle()
    }

    companion object
}
