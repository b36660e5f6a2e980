/*
 * Screen for choosing a product change, which feeds a lazily created view model into its
 * composable title and content. After the view is created, navigation events from the view model
 * go to handleNextViewAction for the given lifecycle. Showing the screen records a screen view,
 * and back navigation pops the navigation stack. Hiding the screen sends product-list impression
 * tracking.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen
import javax.inject.Inject

class ProductChangeSelectionFragment(arguments: Bundle) :
    AbstractScreen(arguments, false, 6) {
    @Inject
    lateinit var viewModelFactory: RegistryStore

    val viewModel: ProductChangeSelectionViewModel by lazyViewModel(
        ProductChangeSelectionViewModel::class,
        null,
        ProductChangeSelectionParameters
    )

    override fun onViewCreated(activity: MainActivity, lifecycle: ScreenLifecycle, container: ScreenContainer) {
        super.onViewCreated(activity, lifecycle, container)
        viewModel.navigationEvent.observeNavigation(
            lifecycle,
            HandleNextViewActionReference(
                1,
                this,
                ProductChangeSelectionFragment::class.java,
                "handleNextViewAction",
                "handleNextViewAction(Lde/talvovio/meincongstar/features/productchange/selection/ProductChangeSelectionViewModel\$NextViewAction;)V",
                0
            )
        )
    }

    override fun popBackStackOrFinish() {
        NavController.popBackStack(navController())
    }

    @Composable
    override fun Title() {
        ProductChangeTitle()
    }

    @Composable
    override fun Content() {
        ProductChangeSelectionScreen(viewModel = viewModel)
    }

    override fun onShow() {
        viewModel.screenTracker.trackScreen()
    }

    override fun onHide() {
        // Impression tracking runs only when the arguments hold no productId string.
        val productId = arguments.getString("productId")
        if (productId == null) {
            val value = viewModel
            // Main products come first and additional products follow, so every per-product list
            // below shares these indices.
            val products = value.products.map { it } + value.additionalProducts.map { it }
            val overview = value.overview
            val isPromotion = overview.value?.contract?.isPromotion == true
            val isFlex = overview.value?.contract?.isFlex == true
            val tracking = value.tracking
            val ids = products.map { it.id }
            val trackingNames = products.map { productTrackingName(it.name, it.type) }
            val names = products.map { it.name }
            // Flex and prepaid tariffs are counted per month, all others over a 24-month term
            val durations = products.map { if (!isFlex && it.type != TariffType.PRE_PAID) 24 else 1 }
            // Example: a monthly amount of 10.0 with a duration of 24 gives 240.0. A product
            // without a price contributes 0.0.
            val totalPrices = products.mapIndexed { index, product ->
                val price = product.price
                durations[index].toDouble() * (if (price != null) monthlyAmount(price) else 0.0)
            }
            val monthlyPrices = products.map { product ->
                val price = product.price
                if (price != null) monthlyAmount(price) else 0.0
            }
            // Base prices multiply monthlyBasePrice by the same duration and also fall back to 0.0
            // when there is no price.
            val basePrices = products.mapIndexed { index, product ->
                val price = product.price
                durations[index].toDouble() * (if (price != null) price.monthlyBasePrice else 0.0)
            }
            val discountedTotals = products.mapIndexed { index, product ->
                discountedTotal(product.price?.discounts, durations[index])
            }
            // Positions are 1-based across the combined list. Because indexOf finds the first
            // equal element, equal products share a position.
            val positions = products.map { products.indexOf(it) + 1 }
            val pages = listOf("vertrag", "tarifwechsel", "auswahl")
            val pageParameters = mapOf("product_status" to "list")
            val tracker = tracking.tracker
            // The page view is sent before the event, with a three-segment page path and the
            // product status set to list.
            tracker.trackPage(pages, pageParameters)
            val parameters = tracking.productListParameters(
                "list",
                ids,
                isPromotion,
                trackingNames,
                names,
                durations,
                totalPrices,
                monthlyPrices,
                basePrices,
                discountedTotals
            ) + mapOf("product_listposition" to positions)
            tracker.trackEvent("productstatus_list", TrackingAction.Impression, "webtrekk_ignore", parameters)
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
