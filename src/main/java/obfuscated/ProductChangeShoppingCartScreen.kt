/*
 * Shows the product change shopping cart through ShoppingCartRoute and ShoppingCartBottomBar, with
 * data from a lazily obtained view model. After the view is created, each changeStepState value
 * collected for the given lifecycle owner goes to handleNextViewAction. When the screen hides, it
 * first pops back if the product detail data is outdated. It then builds parallel tracking lists
 * for the base product, each selected option and each additional SIM, and sends them with three
 * fixed step names to the tracker.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen

/** Shopping cart screen of the product change; tracks the cart step and shows its content. */
class `ProductChangeShoppingCartScreen`(
    arguments: Bundle
) : AbstractScreen(arguments) {

    @HP3
    lateinit var urlLauncher: UrlLauncher

    val viewModelLazy = lazyViewModel(
        ProductChangeShoppingCartViewModel::class,
        null,
        ShoppingCartViewModelParameters
    )

    override fun onHide() {
        with(viewModelLazy.value) {
            // isOutdated receives null when no product detail data is loaded. The pop happens only
            // when it reports true, and the tracking below runs either way.
            if (outdatedDataHelper.isOutdated((productDetailData.value as ProductDetailData?)?.timestamp)) {
                navController.popWithDefaults()
            }
        }

        with(viewModelLazy.value) {
            val shoppingCartData = (shoppingCartFlow.value as ProductDetailData?)
            val hasPartnerCard = (productsDataLive.value as ProductsData?)?.hasPartnerCard ?: false
            val isFlexOptionSelected = isFlexSelected.value as Boolean
            val selectedOptions = (selectedOptionsFlow.value as List<ProductDetailData.OptionGroup.BookableOption>)
            val selectedAdditionalSims = (this.selectedAdditionalSims.value as List<ProductDetailData.AdditionalSim>)
            // A selected flex option or a PRE_PAID cart gives 1. Any other case gives 24,
            // including a missing cart whose type is null.
            val flexModifier = when {
                isFlexOptionSelected -> 1
                shoppingCartData?.type == ContractType.PRE_PAID -> 1
                else -> 24
            }
            val productChangeTrackingPriceData = ProductChangeTrackingPriceData(
                baseProductPrice = shoppingCartData?.recurringPrice,
                selectedOptions = selectedOptions,
                additionalSimCards = selectedAdditionalSims,
                flexModifier = flexModifier
            )

            val activityStepList = listOf("vertrag", "tarifwechsel", "uebersicht")
            // The lists below are parallel: index 0 is the base product, followed by one entry per
            // selected option in order, then one per additional SIM. A cart with two options and
            // one SIM and no flex gives four entries, with modifiers 24, 1, 1, 1. A missing cart
            // still adds an empty id and name at index 0, and each SIM adds an empty id.
            val marsProducts = listOf(shoppingCartData?.id.orEmpty())
                .plus(selectedOptions.map { it.id })
                .plus(selectedAdditionalSims.map { "" })
            // the flex modifier applies to the first product, every further product counts once
            val marsProductModifier = listOf(flexModifier)
                .plus(List(marsProducts.size - 1) { 1 })
            // The base category also prefixes every option's category as option_ followed by it,
            // so changing it changes both.
            val productCategory = productTrackingCategory(shoppingCartData?.name, shoppingCartData?.type)
            val marsProductCategories = listOf(productCategory)
                .plus(selectedOptions.map { "option_" + productCategory })
                .plus(selectedAdditionalSims.map { "sim" })
            val marsProductNames = listOf(shoppingCartData?.name.orEmpty())
                .plus(selectedOptions.map { it.name })
                .plus(selectedAdditionalSims.map { "multisim" })
            // changeStep is fixed to add. The four price arguments are read from getters on the
            // price data built above from the same options and SIMs.
            val marsMarketingFields = ProductChangeTrackingHelper.marketingFields(
                changeStep = "add",
                marsProducts = marsProducts,
                hasPartnerCard = hasPartnerCard,
                marsMarketingCategories = marsProductCategories,
                marsMarketingNames = marsProductNames,
                marsProductModifier = marsProductModifier,
                allRawPrices = productChangeTrackingPriceData.getPriceTotal,
                recurringAndOptionPrices = productChangeTrackingPriceData.getOptionTotal,
                allMonthlyPrices = productChangeTrackingPriceData.getMonthlyPrice,
                allPriceTotals = productChangeTrackingPriceData.getCurrentTotal
            )

            productChangeTrackingHelper.tracker.track(
                activityStepList,
                marsMarketingFields
            )
        }
    }

    override fun onViewCreated(
        activity: i81,
        lifecycleOwner: LifecycleOwner,
        backStackEntry: BackStackEntry
    ) {
        super.onViewCreated(activity, lifecycleOwner, backStackEntry)
        // Runs after the base setup. The reference names handleNextViewAction with its JVM
        // signature and arity 1, so renaming that method or changing its parameter type must be
        // mirrored here.
        collectWithLifecycle(
            viewModelLazy.value.changeStepState,
            lifecycleOwner,
            HandleNextViewActionReference(
                1,
                this,
                ProductChangeShoppingCartScreen::class.java,
                "handleNextViewAction",
                "handleNextViewAction(Lde/talvovio/meincongstar/features/productchange/shoppingcart/ProductChangeShoppingCartViewModel\$NextViewAction;)V",
                0
            )
        )
    }

    @Composable
    override fun DrawContent() {
        ShoppingCartRoute()
    }

    @Composable
    override fun DrawBottomBar() {
        ShoppingCartBottomBar()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
