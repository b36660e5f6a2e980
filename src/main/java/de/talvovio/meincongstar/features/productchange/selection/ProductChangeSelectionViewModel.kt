/*
 * Backs the product change selection screen. Product data, filter flags, tab and per-type selected
 * indices are held in SavedStateHandle-backed flows, with the repository's current product change
 * state passed as the default for the data. Prepaid and postpaid lists are filtered by their
 * flags, turned into pages with an optional placeholder tile, and combined with the contract
 * header and tab labels into one UI state flow. handleEvent only writes into these mutable flows,
 * and the init observers keep productType, the shared selectedProductIndex and the per-type saved
 * indices in step. Navigation goes either straight through navController or through
 * nextViewAction, which the screen consumes.
 */
package de.talvovio.meincongstar.features.productchange.selection

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.core.util.StateFlowFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import de.talvovio.meincongstar.features.productchange.data.ProductChangeRepository
import de.talvovio.meincongstar.features.productchange.data.ProductChangeState
import de.talvovio.meincongstar.features.productchange.data.ProductChangeState.ProductChangeItem
import obfuscated.ContractHeaderState
import obfuscated.DarkThemeCheck
import obfuscated.ExpiryChecker

internal class ProductChangeSelectionViewModel @Inject constructor(
    productChangeRepository: ProductChangeRepository,
    savedStateHandle: SavedStateHandle,
    tracking: Tracking,
    private val navController: NavController,
    private val outdatedDataHelper: ExpiryChecker,
) : ViewModel() {
    sealed class SelectionState {
        data object None : SelectionState()
    }

    /** What the screen does next: open a product's configuration or device purchase, or close. */
    sealed class NextViewAction {
        data class Select(val url: String) : NextViewAction()
        data class Purchase(val product: ProductChangeItem) : NextViewAction()
        data object Back : NextViewAction()
        data object Done : NextViewAction()
    }

    /**
     * Starts at Done; handleEvent sets Select and onResume sets Back for the screen to act on.
     */
    val nextViewAction = MutableStateFlow<NextViewAction>(NextViewAction.Done)

    private val selectionState = MutableStateFlow<SelectionState>(SelectionState.None)

    /**
     * A null type means no tab has chosen one; shownProducts then shows both lists unfiltered.
     */
    val productType = StateFlowFactory.create<ProductType?>(
        savedStateHandle,
        "productType",
        null
    )


    /**
     * True means only available products are shown; Toggle only ever sets these to false, so a
     * type stays unfiltered once "show all" was used.
     */
    val filterPrepaidProducts =
        StateFlowFactory.create(savedStateHandle, "filterPrepaidProducts", true)
    val filterPostpaidProducts =
        StateFlowFactory.create(savedStateHandle, "filterPostpaidProducts", true)

    /**
     * These per-type indices are what persists; tab switches in init read them back into
     * selectedProductIndex.
     */
    val selectedPostpaidProductIndex =
        StateFlowFactory.create<Int>(savedStateHandle, "selectedPostpaidProductIndex", 0)

    val selectedPrepaidProductIndex =
        StateFlowFactory.create<Int>(savedStateHandle, "selectedPrepaidProductIndex", 0)

    /**
     * Starts at the saved index of the restored product type; changes are written back to the
     * per-type indices above (see init), which is what persists.
     */
    val selectedProductIndex = MutableStateFlow(
        if (productType.value == ProductType.POST_PAID) selectedPostpaidProductIndex.value
        else selectedPrepaidProductIndex.value
    )

    /**
     * The repository's current value is only passed as the default for this saved key.
     */
    val productsData = StateFlowFactory.create<ProductChangeState?>(
        savedStateHandle,
        "productsData",
        productChangeRepository.productChangeState.value
    )

    /**
     * Read once at construction and not observed, so later changes to productsData do not update
     * these lists or the has flags below.
     */
    val postpaidProducts =
        productsData.value?.postPaidItems ?: emptyList()

    val hasPostpaidProducts = postpaidProducts.isNotEmpty()

    val prepaidProducts =
        productsData.value?.prePaidItems ?: emptyList()

    val hasPrepaidProducts = prepaidProducts.isNotEmpty()

    /**
     * Tab 0 is postpaid and tab 1 prepaid, matching tabItems and init; the default is the prepaid
     * tab whenever prepaid products exist.
     */
    val tabSelection =
        StateFlowFactory.create(savedStateHandle, "tabSelection", if (prepaidProducts.isEmpty()) 0 else 1)

    // One "1"/"0" entry per product, depending on whether the current contract is active
    val trackingContractActiveFlag = (
        prepaidProducts.map { it.id } +
            postpaidProducts.map { it.id })
        .map { if (productsData.value?.stateExists == true) "1" else "0" }

    private fun filterProducts(
        products: List<ProductChangeItem>,
        filter: Boolean,
    ): List<ProductChangeItem> {
        // Filtering applies only if the list has at least one available item, its flag is on and
        // DarkThemeCheck.isEnabled() is true; otherwise every item passes. E.g. items with
        // isAvailable true, false and null with the filter on keep only the first; with no
        // available item all three stay, so filtering never empties a non-empty list.
        val isFiltered = products.hasAvailableProducts() && filter && DarkThemeCheck.isEnabled()
        return products.filter { it.isAvailable == true || !isFiltered }
    }

    /**
     * Nullable receiver: null or an empty list gives false.
     */
    private fun List<ProductChangeItem>?.hasAvailableProducts() =
        this?.any { it.isAvailable == true } == true

    private val filteredPrepaidProducts =
        FlowUtils.derive({ filter: Boolean -> filterProducts(prepaidProducts, filter) }, filterPrepaidProducts)

    private val filteredPostpaidProducts =
        FlowUtils.derive({ filter: Boolean -> filterProducts(postpaidProducts, filter) }, filterPostpaidProducts)

    /**
     * productType picks which filtered list is shown; for null it is the unfiltered union of both
     * types, prepaid first.
     */
    private val shownProducts =
        FlowUtils.combine(
            productType,
            filteredPostpaidProducts,
            filteredPrepaidProducts
        ) { p, postpaidFiltered, prepaidFiltered ->

            val available = prepaidProducts + postpaidProducts
            when (p) {
                ProductType.PRE_PAID -> prepaidFiltered
                ProductType.POST_PAID -> postpaidFiltered
                else -> available
            }
        }

    /**
     * The same conditions under which filterProducts filters the prepaid list, plus that the shown
     * list starts with a prepaid product, so the tile follows the active type.
     */
    val showPrepaidTile = FlowUtils.combine(
        filterPrepaidProducts,
        shownProducts,
    ) { filterPrepaidProduct, shownProducts ->
        hasPrepaidProducts &&
            filterPrepaidProduct &&
            prepaidProducts.hasAvailableProducts() &&
            shownProducts.firstOrNull()?.productType == ProductType.PRE_PAID &&
            DarkThemeCheck.isEnabled()
    }

    /**
     * Mirrors showPrepaidTile for the postpaid list.
     */
    val showPostpaidTile = FlowUtils.combine(
        filterPostpaidProducts,
        shownProducts,
    ) { filterPostpaidProduct, shownProducts ->
        hasPostpaidProducts &&
            filterPostpaidProduct &&
            postpaidProducts.hasAvailableProducts() &&
            shownProducts.firstOrNull()?.productType == ProductType.POST_PAID &&
            DarkThemeCheck.isEnabled()
    }

    /**
     * Pages for both types, prepaid first, each product wrapped with its own type, with at most
     * one placeholder tile appended at the end.
     */
    private val allPages = FlowUtils.combine(
        filteredPostpaidProducts,
        filteredPrepaidProducts,
        showPrepaidTile,
        showPostpaidTile,
    ) { postpaidProducts, prepaidProducts, showPrepaidProductsTile, showPostpaidProductsTile ->

        val total = prepaidProducts + postpaidProducts

        val productPages = total.map {
            ProductChangeSelectionUiState.Item(it.productType, it)
        }

        // The placeholder takes the product type of the tile that is shown.
        val firstProductType = if (showPrepaidProductsTile) ProductType.PRE_PAID else ProductType.POST_PAID

        // With neither tile flag set, allPages holds only product pages.
        val availabilityTileIfNecessary =
            if (!showPrepaidProductsTile && !showPostpaidProductsTile) {
                emptyList()
            } else {

                listOf(
                    ProductChangeSelectionUiState.Item(
                        productType = firstProductType,
                        product = null,
                        isPlaceholder = true
                    )
                )
            }

        productPages + availabilityTileIfNecessary
    }

    /**
     * Keeps placeholders plus products that are in the shown list, compared with equals. E.g.
     * POST_PAID with pages [prepaid A, postpaid B, placeholder] gives [B, placeholder].
     */
    val shownPages = FlowUtils.combine(allPages, shownProducts) { allPages, shownProducts ->
        allPages.filter { it.isPlaceholder || it.product in shownProducts }
    }

    /**
     * Rebuilt whenever any of the five flows changes; initialPage is the shared
     * selectedProductIndex, which init clamps on tab switches while Select events set it as sent.
     */
    val state = FlowUtils.combine(
        productsData,
        shownPages,
        allPages,
        selectedProductIndex,
        tabSelection,
    ) { productsData, pages, allPages, index, tab ->
        ProductChangeSelectionUiState(
            header = ContractHeaderState(
                isActive = productsData?.stateExists == true,
                options = productsData?.productChangeDetails?.optionIds ?: emptyList(),
                label = productsData?.productChangeDetails?.contractNumber,
                currentTariff = productsData?.productChangeDetails?.name
            ),
            pages = pages,
            allPages = allPages,
            initialPage = index,
            tabSelection = tab,
            tabItems = if (hasPostpaidProducts && hasPrepaidProducts) {
                // Tabs appear only when both types have products; the label order gives index 0
                // postpaid and 1 prepaid, as init expects.
                listOf(
                    ProductChangeSelectionUiState.Tab(label = R.string.product_change_select_postpaid),
                    ProductChangeSelectionUiState.Tab(label = R.string.product_change_select_prepaid),
                )
            } else {
                listOf()
            },
        )
    }

    /**
     * Each case only writes a flow or navigates; the derived flows and the init observers produce
     * the rest.
     */
    fun handleEvent(event: ProductChangeSelectionEvent) {
        when (event) {
            is ProductChangeSelectionEvent.Select -> selectedProductIndex.value = event.index
            is ProductChangeSelectionEvent.Tab -> tabSelection.value = event.index
            // "Show all" turns the filter of the product type off.
            is ProductChangeSelectionEvent.Toggle -> if (event.type == ProductType.PRE_PAID) {
                filterPrepaidProducts.value = false
            } else {
                filterPostpaidProducts.value = false
            }
            // A product configured in the app opens the configurator, any other its configuration link.
            is ProductChangeSelectionEvent.Buy -> if (event.item.configurableInApp) {
                // No options are preselected and the call is marked as not coming from a deep
                // link.
                navigateToConfigurator(event.item.id, event.item.partnerItem?.id, emptyList(), false)
            } else {
                // An item without a deeplink leaves nextViewAction unchanged.
                event.item.deeplink?.let { nextViewAction.value = NextViewAction.Select(it) }
            }
        }
    }

    /**
     * Packs the navigation arguments into a Bundle, including the whole productsData as a
     * Parcelable, which may be null, so the configurator receives the same product data.
     */
    fun navigateToConfigurator(
        productId: String,
        partnerProductId: String?,
        optionIds: List<String>,
        isDeepLink: Boolean,
    ) {
        val bundle = Bundle()
        bundle.putString("productId", productId)
        bundle.putString("partnerProductId", partnerProductId)
        bundle.putBoolean("isDeepLink", isDeepLink)
        bundle.putStringArrayList("optionIds", ArrayList(optionIds))
        bundle.putParcelable("productsData", productsData.value)
        navController.navigate("product_change_configurator", bundle)
    }

    /** A product list older than its expiry is not offered any more: the screen closes. */
    fun onResume() {
        // A missing product list passes a null timestamp straight to isExpired.
        if (outdatedDataHelper.isExpired(productsData.value?.timestamp)) {
            nextViewAction.value = NextViewAction.Back
        }
    }

    companion object Defaults {
    }

    init {
        // Switching tabs restores the last selected index of that product type, clamped to the shown pages
        FlowUtils.observe(tabSelection, viewModelScope) {
            // Only acts when the type actually changes, so repeated emissions of the same tab keep
            // the current index.
            if (it == 0) {
                if (productType.value != ProductType.POST_PAID) {
                    productType.value = ProductType.POST_PAID
                    // E.g. a saved postpaid index 5 with 3 shown pages gives 2; with no shown
                    // pages lastIndex is -1 and coerceAtLeast brings it to 0.
                    selectedProductIndex.value = selectedPostpaidProductIndex
                        .value
                        .coerceAtMost(shownPages.value.lastIndex)
                        .coerceAtLeast(0)
                }
            } else {
                if (productType.value != ProductType.PRE_PAID) {
                    productType.value = ProductType.PRE_PAID
                    selectedProductIndex.value = selectedPrepaidProductIndex
                        .value
                        .coerceAtMost(shownPages.value.lastIndex)
                        .coerceAtLeast(0)
                }
            }
        }

        // Stores every index change under the current product type, including the clamped index
        // the tab observer sets, so each type's saved index follows the visible one.
        FlowUtils.observe(selectedProductIndex, viewModelScope) {
            if (productType.value == ProductType.POST_PAID) {
                selectedPostpaidProductIndex.value = it
            } else {
                selectedPrepaidProductIndex.value = it
            }
        }
    }
}
