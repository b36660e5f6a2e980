/*
 * Tracks the product list view and reacts to navigation actions sent by the view model.
 * onCreateView starts collecting nextViewAction in the view lifecycle scope and then returns the
 * Compose view. Each action either opens an external URL or navigates back. Afterwards the flow
 * value is reset to Done, so the same action is not handled again. onShow sends one tracking event
 * with parallel per-product lists built from the prepaid and postpaid products, but only when the
 * arguments carry no productId.
 */
package de.talvovio.meincongstar.features.productchange.selection

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.collectIn

import javax.inject.Inject
import obfuscated.ProductChangeTracker
import obfuscated.ResourceMessage
import obfuscated.UrlLauncher
import obfuscated.productCategory
import obfuscated.toAmount
import obfuscated.totalDiscount

class ProductChangeSelectionScreen(
    arguments: Bundle
) : BaseScreen(arguments) {

    @Inject
    lateinit var urlLauncher: UrlLauncher

    private val viewModel by viewModels<ProductChangeSelectionViewModel>()

    override fun navigateBack() {
        navController.navigateUp()
    }

    override fun onShow() = trackProductSelection()

    private fun trackProductSelection() {
        // With a productId argument, no list view event is sent at all.
        if (arguments.getString("productId") == null) {
            with(viewModel) {
                val productChangeItems = prepaidProducts + postpaidProducts
                val isSelected = productsData.value?.stateExists == true
                // isPurchased is true only for a flex product. In that case the month factor below
                // is 1 for every item, including contract products.
                val isPurchased = productsData.value?.productChangeDetails?.isFlexProduct == true
                val valueList = productChangeItems.map { it.name }
                val valueList4 = productChangeItems.map { productCategory(it.id, it.productType) }
                val valueList5 = productChangeItems.map { it.id }
                // Contract products are counted over 24 months, prepaid ones over a single month
                val valueList6 = productChangeItems.map { (if (isPurchased || it.productType == ProductType.PRE_PAID) 1 else 24) }
                // Total price is factor times amount. For example, a contract item priced 10.0
                // without flex gives 24 × 10.0 = 240.0. A missing price counts as 0.0.
                val valueList7 = productChangeItems.mapIndexed { i, it -> valueList6[i] * (it.price?.toAmount() ?: 0.0) }
                val valueList8 = productChangeItems.map { it.price?.toAmount() ?: 0.0 }
                // This scales the original price by the same factor, so it stays comparable with
                // valueList7. A null price or originalPrice gives 0.0.
                val valueList9 = productChangeItems.mapIndexed { i, it -> (valueList6[i] * (it.price?.originalPrice ?: 0.0)) }
                val valueList10 = productChangeItems.mapIndexed { i, it ->
                    totalDiscount(it.price, valueList6[i])
                }
                // Positions are 1-based, so [A, B] gives "1,2". indexOf returns the first equal
                // item, so an item equal to an earlier one repeats that earlier item's position.
                val valueInt5 = productChangeItems.map { productChangeItems.indexOf(it) + 1 }
                // All lists are built from productChangeItems in the same order, so index i in
                // each list refers to the same product.
                tracking.trackViewEvent(
                    listOf(
                        "vertrag",
                        "tarifwechsel",
                        "auswahl"
                    ),
                    ProductChangeTracker.productListData(
                        "list",
                        valueList,
                        isSelected,
                        valueList4,
                        valueList5,
                        valueList6,
                        valueList7,
                        valueList8,
                        valueList9,
                        valueList10
                    ) + mapOf("product_listposition" to valueInt5.joinToString(","))
                )
            }
        }
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        // Collection is tied to the view lifecycle, so actions are only handled while the view
        // exists.
        viewModel.nextViewAction.collectIn(viewLifecycleOwner.lifecycleScope, ::handleNextViewAction)
        return createComposeView { ProductChangeSelectionView(viewModel) }
    }

    private fun handleNextViewAction(action: ProductChangeSelectionViewModel.NextViewAction) {
        when (action) {
            is ProductChangeSelectionViewModel.NextViewAction.Select -> {
                val externalUrlEvent = ResourceMessage(
                    getString(R.string.product_change_product_select),
                    listOf(action.url)
                )
                urlLauncher.openUrl(
                    activity,
                    action.url,
                    externalUrlEvent
                )
            }

            ProductChangeSelectionViewModel.NextViewAction.Back -> navigateBack()

            is ProductChangeSelectionViewModel.NextViewAction.Purchase -> {
                val purchaseLink = action.product.purchaseUrl
                // With no purchase URL, nothing is opened, but the action is still reset to Done
                // below.
                if (purchaseLink != null) {
                    val externalUrlEvent = ResourceMessage(
                        getString(R.string.product_change_device_purchase),
                        listOf(purchaseLink)
                    )
                    urlLauncher.openUrl(
                        activity,
                        purchaseLink,
                        externalUrlEvent
                    )
                }
            }

            ProductChangeSelectionViewModel.NextViewAction.Done -> {}
        }
        // The reset runs after every branch, Done included, so a re-collected value does not open
        // a URL or navigate a second time.
        viewModel.nextViewAction.value = ProductChangeSelectionViewModel.NextViewAction.Done
    }

    override fun getTitleRes() = R.string.product_change_title

    companion object
}
