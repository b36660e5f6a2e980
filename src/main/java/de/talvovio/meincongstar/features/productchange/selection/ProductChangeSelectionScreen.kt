package de.talvovio.meincongstar.features.productchange.selection

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.util.WebTokenGenerator
import de.talvovio.meincongstar.core.util.collectIn

import obfuscated.ActivityStrategy
import obfuscated.BaseScreen
import obfuscated.ExternalUrlEvent
import obfuscated.Inject
import obfuscated.ProductChangeTracker
import obfuscated.ScreenScope
import obfuscated.productCategory
import obfuscated.toAmount
import obfuscated.toUrl
import obfuscated.totalDiscount

class ProductChangeSelectionScreen(
    arguments: Bundle
) : BaseScreen(arguments) {

    @Inject
    lateinit var webTokenGenerator: WebTokenGenerator

    private val viewModel by getViewModel(ProductChangeSelectionViewModel::class, null) { null }

    override fun onBackPressed() = navController.navigateUp()

    override fun trackScreenView() = viewModel.screenViewTracker.track()

    override fun trackProductSelection() {
        // Product list tracking only runs when the screen was opened without a preselected
        // product.
        if (arguments.getString("productId") == null) {
            with(viewModel) {
                val productChangeItems = products + additionalProducts
                val isSelected = productChangeState.value?.details?.selected == true
                val isPurchased = productChangeState.value?.details?.purchased == true
                val valueList = productChangeItems.map { it.name }
                val valueList4 = productChangeItems.map { productCategory(it.code, it.productType) }
                val valueList5 = productChangeItems.map { it.code }
                // Contract products are counted over 24 months, prepaid ones over a single month
                val valueList6 = productChangeItems.map { (if (isPurchased || it.productType == ProductType.PRE_PAID) 1 else 24) }
                // The monthly amount is multiplied by the period, e.g. 9.99 over 24 months gives
                // 239.76; a missing price counts as 0.0.
                val valueList7 = productChangeItems.mapIndexed { i, it -> valueList6[i] * (it.price?.toAmount() ?: 0.0) }
                val valueList8 = productChangeItems.map { it.price?.toAmount() ?: 0.0 }
                val valueList9 = productChangeItems.mapIndexed { i, it -> (valueList6[i] * (it.price?.baseAmount ?: 0.0)) }
                val valueList10 = productChangeItems.mapIndexed { i, it ->
                    totalDiscount(it.price?.discounts, valueList6[i])
                }
                // indexOf returns the first match, so two equal items would both get the position
                // of the first one.
                val valueInt5 = productChangeItems.map { productChangeItems.indexOf(it) + 1 }
                tracker.analytics.trackState(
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
                    ) + mapOf("product_listposition" to valueInt5)
                )
            }
        }
    }

    override fun onCreate(
        activity: ComponentActivity,
        scope: ScreenScope,
        activityStrategy: ActivityStrategy
    ) {
        super.onCreate(activity, scope, activityStrategy)
        // Actions are collected in the screen scope, so collection stops when that scope ends.
        viewModel.nextViewAction.collectIn(scope, ::handleNextViewAction)
    }

    private fun handleNextViewAction(action: ProductChangeSelectionViewModel.NextViewAction) {
        when (action) {
            is ProductChangeSelectionViewModel.NextViewAction.Select -> {
                val externalUrlEvent = ExternalUrlEvent(
                    getString(R.string.product_change_product_select),
                    action.url.toUrl()
                )
                webTokenGenerator.openUrl(
                    activityStrategy.activity,
                    action.url,
                    externalUrlEvent,
                    {},
                    {}
                )
            }

            ProductChangeSelectionViewModel.NextViewAction.Back -> close()

            is ProductChangeSelectionViewModel.NextViewAction.Purchase -> {
                // A purchase action without a purchase URL opens nothing and is still reset to
                // Done.
                val purchaseLink = action.product.purchaseUrl
                if (purchaseLink != null) {
                    val externalUrlEvent = ExternalUrlEvent(
                        getString(R.string.product_change_device_purchase),
                        purchaseLink.toUrl()
                    )
                    webTokenGenerator.openUrl(
                        activityStrategy.activity,
                        purchaseLink,
                        externalUrlEvent,
                        {},
                        {}
                    )
                }
            }

            ProductChangeSelectionViewModel.NextViewAction.Done -> {}
        }
        // Resetting to Done marks the action as handled, so the same action is not run again when
        // the flow is collected anew.
        viewModel.nextViewAction.value = ProductChangeSelectionViewModel.NextViewAction.Done
    }

    @Composable
    override fun Content() = ProductChangeScreen(viewModel)

    @Composable
    override fun Preview() = Title()

    companion object
}
