/*
 * Shows the shopping cart step of the product change as a Compose view and, each time the screen
 * is shown, sends a view tracking event that describes the cart. onShow first checks the age of
 * the view model's products data and navigates up if it has expired. It then builds parallel lists
 * of ids, categories, names and durations from the current tariff, the selected options and the
 * additional SIMs, and adds a price summary. onCreateView observes nextViewAction, and
 * handleNextViewAction carries out each action and then resets it to NoAction.
 */
package de.talvovio.meincongstar.features.productchange.shoppingcart

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.observe
import javax.inject.Inject
import obfuscated.CartPriceSummary
import obfuscated.ProductChangeTracker
import obfuscated.UrlLauncher
import obfuscated.buildParameters
import obfuscated.getForTracking

class ProductChangeShoppingCartScreen(arguments: Bundle) : BaseScreen(arguments) {

    @Inject
    lateinit var urlLauncher: UrlLauncher

    private val viewModel by viewModels<ProductChangeShoppingCartViewModel>()

    override fun onShow() {
        viewModel.run {
            if (outdatedDataHelper.isExpired(productsData.value?.timestamp)) {
                navController.navigateUp()
            }

            val tariff = currentProduct.value
            // The product details carry no promotions: nothing is discounted.
            val isDiscounted = false
            val isFlex = isFlexSelected.value
            val options = selectedOptions.value
            val additionalSims = selectedAdditionalSims.value

            // Every list built here shares one order: index 0 is the tariff, then one entry per
            // option, then one per additional SIM. A tariff with 2 options and 1 SIM gives 4
            // entries, and the SIM's id is an empty string.
            val productIds =
                listOf(tariff?.productId ?: "") + options.map { it.id } + additionalSims.map { "" }
            // Only the first entry (the tariff) gets the contract term, every further entry counts as 1
            val contractDuration =
                if (!isFlex && tariff?.productType != ProductType.PRE_PAID) 24 else 1
            // productIds always holds at least the tariff entry, so the size passed to List is
            // never negative. A postpaid tariff that is not flex, with 2 options and 1 SIM, gives
            // [24, 1, 1, 1]; a flex or prepaid tariff gives 1 in the first slot as well.
            val durations = listOf(contractDuration) + List(productIds.size - 1) { 1 }
            val productName = tariff?.name.getForTracking(tariff?.productType)
            val categories =
                listOf(productName) + options.map { "option_$productName" } + additionalSims.map { "sim" }
            val names =
                listOf(tariff?.name ?: "") + (options.map { it.name } + additionalSims.map { "multisim" })
            // The summary takes the same contractDuration as the tracked durations, so its
            // monthly, one-time, discount and total values match what the cart tracks.
            val summary = CartPriceSummary(tariff?.monthlyPrice, options, additionalSims, contractDuration)

            tracking.trackViewEvent(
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

    override fun onCreateView(savedInstanceState: Bundle?): View {
        viewModel.nextViewAction.observe(viewLifecycleOwner, ::handleNextViewAction)
        return createComposeView { ShoppingCartRoute(viewModel) }
    }

    private fun handleNextViewAction(nextViewAction: ProductChangeShoppingCartViewModel.NextViewAction) {
        when (nextViewAction) {
            ProductChangeShoppingCartViewModel.NextViewAction.OpenPrivacyPolicy -> {
                navController.navigate("privacy")
            }

            ProductChangeShoppingCartViewModel.NextViewAction.OpenTermsAndConditions -> {
                urlLauncher.openUrl(
                    context = activity,
                    url = requireContext().getString(R.string.agb_tw_url),
                    trackingEvent = null
                )
            }

            ProductChangeShoppingCartViewModel.NextViewAction.OpenWithdrawalInfo -> {
                urlLauncher.openUrl(
                    context = activity,
                    url = requireContext().getString(R.string.withdrawal_tw_url),
                    trackingEvent = null
                )
            }

            ProductChangeShoppingCartViewModel.NextViewAction.NoAction -> Unit
        }

        // The action is reset after it is handled, so a later observation of the same value does
        // not navigate or open the URL a second time.
        viewModel.nextViewAction.value = ProductChangeShoppingCartViewModel.NextViewAction.NoAction
    }

    override fun getTitleRes() = R.string.product_change_title

    companion object
}
