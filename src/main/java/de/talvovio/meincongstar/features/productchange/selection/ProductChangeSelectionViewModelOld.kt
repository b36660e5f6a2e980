/*
 * Drives a product-change selection screen, using the current tariff and the prepaid and postpaid
 * product lists that productChangeModel holds when this object is built. Filter flags, the
 * selected product type, the tab selection and one bucket index per type are kept in
 * savedStateHandle. They feed a chain of derived flows, shownProducts and then bucketViewModels,
 * which holds one bucket per product plus an optional teaser bucket. Two collectors in init keep
 * the selected type, the bucket index and the tab items in step with tabSelection.
 * fetchDetailAndStartConfigurator loads the product detail, and payment data when needed, in
 * parallel, builds a CustomerContext and reports the result through navigationEvents.
 */
package de.talvovio.meincongstar.features.productchange.selection

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.bankaccount.BankAccountRepository
import de.talvovio.meincongstar.core.network.retrofit.NotAuthenticatedException
import de.talvovio.meincongstar.core.util.collectOn
import de.talvovio.meincongstar.core.util.combine2
import de.talvovio.meincongstar.core.util.combine3
import de.talvovio.meincongstar.core.util.combine4
import de.talvovio.meincongstar.core.util.delegateStateFlow
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.core.util.withProgress
import de.talvovio.meincongstar.features.productchange.model.ProductChangeConfiguratorData
import de.talvovio.meincongstar.features.productchange.model.ProductChangeConfiguratorData.ConfiguratorProduct
import de.talvovio.meincongstar.features.productchange.model.ProductChangeModel
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.AccessibilityChecker
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.ColorResolver
import obfuscated.ConstructorInject
import obfuscated.CustomerContext
import obfuscated.Footnote
import obfuscated.Logger
import obfuscated.ProductColors
import obfuscated.StringResources
import obfuscated.TabItem

/**
 * Every dependency comes in through the constructor; savedStateHandle lets the selection survive
 * process recreation.
 */
@ConstructorInject
class ProductChangeSelectionViewModelOld(
    private val resources: Resources,
    private val clock: Clock,
    private val productChangeModel: ProductChangeModel,
    private val bankAccountRepository: BankAccountRepository,
    private val savedStateHandle: SavedStateHandle
) :
    ViewModel() {

    /**
     * Of these events, this class emits only NavigateToConfigurator and FetchDetailError; the
     * others are declared for consumers of navigationEvents.
     */
    sealed class NavigationEvent {
        object Idle : NavigationEvent()
        object Dismissed : NavigationEvent()
        data class ShowFootnotes(val footnotes: List<Footnote>, val productName: String) :
            NavigationEvent()

        /**
         * Carries the exact arguments of the failed fetchDetailAndStartConfigurator call.
         */
        data class FetchDetailError(
            val productId: String,
            val partnerProductId: String?,
            val optionIds: List<String>
        ) :
            NavigationEvent()

        data class NavigateToWebConfigurator(val product: ProductChangeConfiguratorData.ConfiguratorProduct) :
            NavigationEvent()

        data class NavigateWebCSCToConfiguratorWithSmartphoneSelection(val product: ProductChangeConfiguratorData.ConfiguratorProduct) :
            NavigationEvent()

        data class NavigateToWebCSCForConfiguration(val url: String) : NavigationEvent()

        data class NavigateToConfigurator(val productChangeConfiguratorData: CustomerContext) :
            NavigationEvent()
    }

    /**
     * Because this is a StateFlow, setting an event equal to the current value does not notify
     * collectors again.
     */
    val navigationEvents = MutableStateFlow<NavigationEvent>(NavigationEvent.Idle)

    /**
     * Read once at construction. When it is null, currentTariff is null and both product lists
     * become empty.
     */
    private val productChangeData = productChangeModel.productChangeData

    val currentTariff = productChangeData?.currentProduct

    val hasCurrentTariffName = currentTariff?.name != null

    val hasCurrentTariffPrice = currentTariff?.price?.euros != null

    /**
     * Built eagerly from the tariff at construction and never rebuilt.
     */
    val currentTariffPriceDescription: SpannableStringBuilder = StringResources.getSpannedString(
        resources,
        R.string.product_change_content_description_current_tariff_price_old,
        currentTariff?.price?.euros,
        currentTariff?.price?.cents,
        currentTariff?.price?.period
    )

    /**
     * Read once. When false, filterProducts hides nothing and neither teaser tile can appear.
     */
    val accessibilityEnabled = AccessibilityChecker.isEnabled()

    /**
     * Stays null until a tab is applied in init or a value is restored. While it is null,
     * shownProducts lists every product and productColor is null.
     */
    val selectedProductType = savedStateHandle.delegateStateFlow("productType", null as ProductType?)
    val prepaidFilter = savedStateHandle.delegateStateFlow("filterPrepaidProducts", true)
    val postpaidFilter = savedStateHandle.delegateStateFlow("filterPostpaidProducts", true)

    val selectedPostpaidBucketIndex = savedStateHandle.delegateStateFlow("selectedPostpaidBucketIndex", 0)
    val selectedPrepaidBucketIndex = savedStateHandle.delegateStateFlow("selectedPrepaidBucketIndex", 0)
    /**
     * Seeded from the saved index of the restored type. A null type falls to the prepaid index,
     * matching the collector in init that writes it back.
     */
    val selectedBucketIndex =
        MutableStateFlow(
            if (selectedProductType.value == ProductType.POST_PAID) {
                selectedPostpaidBucketIndex.value
            } else {
                selectedPrepaidBucketIndex.value
            }
        )

    private val prepaidProducts = productChangeData?.prepaidProducts ?: listOf()

    val postpaidProducts = productChangeData?.postpaidProducts ?: listOf()

    private val hasPrepaidProducts = prepaidProducts.isNotEmpty()

    private val hasPostpaidProducts = postpaidProducts.isNotEmpty()

    /**
     * Chooses the prepaid text whenever any prepaid product exists, even if postpaid products
     * exist too.
     */
    private val availabilityMessageRes =
        if (hasPrepaidProducts) {
            R.string.product_change_prepaid_only
        } else {
            R.string.product_change_postpaid_only
        }

    /**
     * Postpaid IDs come first, then prepaid. productFlags and trackingTags are built with the same
     * size so they line up with these IDs by index.
     */
    val allProductIds = ArrayList(
        postpaidProducts.map { it.productId } +
                prepaidProducts.map { it.productId }
    )

    /**
     * Every entry holds the same value: "1" only when the current tariff's isChangeable is true,
     * and "0" otherwise, including when there is no tariff.
     */
    val productFlags = List(allProductIds.size) {
        if (currentTariff?.isChangeable == true) {
            "1"
        } else {
            "0"
        }
    }

    val trackingTags = List(allProductIds.size) {
        "bk_tw"
    }

    // Unavailable products are only hidden if at least one product is available.
    private fun filterProducts(
        products: List<ConfiguratorProduct>,
        hideUnavailableProducts: Boolean
    ): ArrayList<ConfiguratorProduct> {
        // An isAvailable of null counts as unavailable. Example: with [A available, B unavailable]
        // and the flag true, the result is [A] if accessibility is enabled and [A, B] if it is
        // not. With no available product, all are kept.
        var hideUnavailableProducts = hideUnavailableProducts
        val hasAvailableProducts = products.any {
            it.isAvailable == true
        }
        hideUnavailableProducts =
            hasAvailableProducts && hideUnavailableProducts && accessibilityEnabled
        return products.filterTo(ArrayList()) {
            !hideUnavailableProducts || it.isAvailable == true
        }
    }

    /**
     * The filter flags default to true, so unavailable products start hidden where the gate
     * allows. selectProductType clears a flag to show all products of that type.
     */
    private val filteredPrepaidProducts = mapState({
        filterProducts(prepaidProducts, it)
    }, prepaidFilter)

    private val filteredPostpaidProducts = mapState({
        filterProducts(postpaidProducts, it)
    }, postpaidFilter)

    val screenVisible = MutableStateFlow(true)
    /**
     * Takes .value once, so this is a fixed Int computed from the initial true (View.VISIBLE).
     */
    val screenVisibility = mapState({
        if (it) View.VISIBLE else View.INVISIBLE
    }, screenVisible).value

    private val shownProducts = combine4(
        screenVisible,
        selectedProductType,
        filteredPrepaidProducts,
        filteredPostpaidProducts
    ) { visible, selectedProductType, filteredPrepaidProducts, filteredPostpaidProducts ->
        val allProducts = postpaidProducts + prepaidProducts
        // While the screen is hidden, every product is shown whatever type is selected. The
        // filtered lists are used only while visible is true.
        when {
            // allProducts is ordered postpaid first. The else branch also covers a null type, so
            // nothing is filtered before a type is chosen.
            !visible -> allProducts
            selectedProductType == ProductType.PRE_PAID -> filteredPrepaidProducts
            selectedProductType == ProductType.POST_PAID -> filteredPostpaidProducts
            else -> allProducts
        }
    }

    /**
     * Null until a type is selected. Both product types resolve to the same color.
     */
    val productColor = mapState({
        when (it) {
            null -> null
            else -> ProductColors.getResolvedTextColor(resources)
        }
    }, selectedProductType)

    private val hasBothProductTypes = hasPrepaidProducts && hasPostpaidProducts

    /**
     * Also true when both lists are empty.
     */
    val hasSingleProductType = !hasBothProductTypes

    val isLoading = MutableStateFlow(false)

    /**
     * Defaults to tab 1 (prepaid) when prepaid products exist and to 0 otherwise. A restored value
     * takes precedence.
     */
    private val tabSelection = savedStateHandle.delegateStateFlow(
        "tabSelection",
        if (hasPrepaidProducts) 1 else 0
    )

    val tabItems = MutableStateFlow<List<TabItem>>(listOf())

    /**
     * True only while the prepaid filter is still on, at least one prepaid product is available,
     * the shown list starts with a prepaid product and accessibility is enabled. In that state the
     * list may be missing unavailable products, so a teaser bucket is offered.
     */
    private val showPrepaidTile = combine2(prepaidFilter, shownProducts) { b, list ->
        hasPrepaidProducts &&
                b &&
                prepaidProducts.any { it.isAvailable == true } &&
                list.firstOrNull()?.productType == ProductType.PRE_PAID &&
                accessibilityEnabled
    }

    private val showPostpaidTile =
        combine2(postpaidFilter, shownProducts) { b: Boolean, list: List<ConfiguratorProduct> ->
            hasPostpaidProducts &&
                    b &&
                    postpaidProducts.any { it.isAvailable == true } &&
                    list.firstOrNull()?.productType == ProductType.POST_PAID &&
                    accessibilityEnabled
        }

    /**
     * The bucket type comes from the first shown product and falls back to POST_PAID for an empty
     * list. Example: 3 shown products with a tile showing yields 4 buckets, with the teaser (null
     * product) at index 0.
     */
    val bucketViewModels = combine3(
        shownProducts,
        showPrepaidTile,
        showPostpaidTile
    ) { list, showPrepaidTile, showPostpaidTile ->
        val selectedProductType = list.firstOrNull()?.productType ?: ProductType.POST_PAID

        val products = list.map {
            val selectText = resources.getString(R.string.product_change_product_select)
            ProductChangeProductBucketViewModel(
                this@ProductChangeSelectionViewModelOld,
                resources,
                it,
                selectedProductType,
                selectText
            )
        }

        listOf<ProductChangeProductBucketViewModel>().run {
            if (showPrepaidTile || showPostpaidTile) {
                val teaserText =
                    resources.getString(R.string.product_change_teaser_bucket_show_all_tariffs)
                plus(
                    ProductChangeProductBucketViewModel(
                        this@ProductChangeSelectionViewModelOld,
                        resources,
                        null,
                        selectedProductType,
                        teaserText
                    )
                )
            } else {
                emptyList()
            }
        } + products
    }

    val accentColor = ColorResolver.getColor(resources, R.color.secondary, null)

    /**
     * Tab 0 means postpaid; any other value means prepaid. The type and index change only when the
     * type actually differs. The saved index is clamped to the current buckets: a stored 5 with 3
     * buckets gives 2, and with no buckets lastIndex is -1, so max returns 0.
     */
    init {
        tabSelection.collectOn(viewModelScope) {
            if (it == 0) {
                if (selectedProductType.value != ProductType.POST_PAID) {
                    selectedProductType.update(ProductType.POST_PAID)
                    selectedBucketIndex.value = max(
                        0,
                        min(
                            selectedPostpaidBucketIndex.value,
                            bucketViewModels.value.lastIndex
                        )
                    )
                }
            } else {
                if (selectedProductType.value != ProductType.PRE_PAID) {
                    selectedProductType.update(ProductType.PRE_PAID)
                    selectedBucketIndex.value = max(
                        0,
                        min(
                            selectedPrepaidBucketIndex.value,
                            bucketViewModels.value.lastIndex
                        )
                    )
                }
            }
            // Tab items are built only when both types exist; otherwise tabItems stays empty. The
            // selected style follows tabSelection.value.
            if (hasBothProductTypes) {
                val postpaidText =
                    resources.getString(R.string.product_change_select_postpaid_old)
                val postpaidStyleRes = if (tabSelection.value == 0) {
                    R.style.Talvovio_ProductChange_Tab_Selected_Text
                } else {
                    R.style.Talvovio_ProductChange_Tab_Text
                }
                val postpaidItem =
                    TabItem(postpaidStyleRes, postpaidText)
                val prepaidText =
                    resources.getString(R.string.product_change_select_prepaid_old)
                val prepaidStyleRes = if (tabSelection.value == 1) {
                    R.style.Talvovio_ProductChange_Tab_Selected_Text
                } else {
                    R.style.Talvovio_ProductChange_Tab_Text
                }
                val prepaidItem =
                    TabItem(prepaidStyleRes, prepaidText)
                tabItems.value = listOf(postpaidItem, prepaidItem)
            }
        }
        // Writes each index change back to the saved slot of the current type. A null type writes
        // to the prepaid slot.
        selectedBucketIndex.collectOn(viewModelScope) {
            if (selectedProductType.value == ProductType.POST_PAID) {
                selectedPostpaidBucketIndex.update(it)
            } else {
                selectedPrepaidBucketIndex.update(it)
            }
        }
    }

    /**
     * Fetches data for the chosen product, assembles the configurator context and emits the
     * outcome through navigationEvents. The work is tied to isLoading and runs in viewModelScope.
     */
    fun fetchDetailAndStartConfigurator(
        productId: String,
        partnerProductId: String?,
        optionIds: List<String>,
        isDeepLink: Boolean
    ) {
        val action = isLoading.withProgress {
            val configuratorData = coroutineScope {
                // Without a current contract this throws before any network call is made.
                val currentTariff = currentTariff ?: run {
                    throw IllegalStateException("Contract not found")
                }

                // Inside coroutineScope, the detail fetch and the optional payment fetch run
                // concurrently. If either fails, the other is cancelled and the error is rethrown.
                val productChangeDetailDataJob = async {
                    productChangeModel.fetchProductChangeDetailData(productId, partnerProductId)
                }

                // Payment information is only needed when switching from prepaid to postpaid.
                val bankAccountJob =
                    if (currentTariff.productType == ProductType.PRE_PAID && productChangeData?.postpaidProducts?.any {
                            it.productId == productId
                        } == true) {
                        async {
                            bankAccountRepository.getPaymentInformation().value
                        }
                    } else {
                        null
                    }

                val productDetail = productChangeDetailDataJob.await()
                val existingDirectDebitAuth = bankAccountJob?.await()

                val allOptions = productDetail.optionGroups.map { it.options }.flatten()
                val allOptionIds = allOptions.map {
                    it.id
                }
                // Keeps only requested IDs that exist in the detail's option groups. Example:
                // optionIds ["a","x","a"] with options {a,b} gives {a}.
                val selectedOptions = optionIds.filter { allOptionIds.contains(it) }.toSet()

                // Bundles swap the roles of upgradeDetail and the detail. Their matching options
                // become defaults rather than previous selections, and fromFlexiBundle is always
                // true.
                if (productDetail.isBundle) {
                    CustomerContext(
                        pickableProduct = productDetail.upgradeDetail,
                        alreadyBookedProduct = productDetail,
                        contract = currentTariff,
                        previouslySelectedOptions = emptySet(),
                        defaultOptions = selectedOptions,
                        existingDirectDebitAuth = existingDirectDebitAuth,
                        fromFlexiBundle = true
                    )
                } else {
                    // Here fromFlexiBundle is true only when the call is not a deep link, the
                    // current product has an option selection and an upgrade detail exists.
                    CustomerContext(
                        pickableProduct = productDetail,
                        alreadyBookedProduct = productDetail.upgradeDetail,
                        contract = currentTariff,
                        previouslySelectedOptions = selectedOptions,
                        defaultOptions = emptySet(),
                        existingDirectDebitAuth = existingDirectDebitAuth,
                        fromFlexiBundle = !isDeepLink
                                && productChangeData?.currentProduct?.hasOptionSelection == true
                                && productDetail.upgradeDetail != null
                    )
                }
            }

            navigationEvents.value = NavigationEvent.NavigateToConfigurator(
                configuratorData
            )
        }
        // Every failure is logged. A NotAuthenticatedException emits no navigation event; any
        // other error emits FetchDetailError.
        action.onError = {
            Logger.error(
                it,
                "Error while starting product change"
            )
            if (it !is NotAuthenticatedException) {
                navigationEvents.value = NavigationEvent.FetchDetailError(
                    productId, partnerProductId, optionIds
                )
            }
        }
        action.start(viewModelScope, false)
    }

    /**
     * Clearing the flag shows unavailable products of that type and makes that type's teaser tile
     * condition false. The selected type itself is not changed, and other types are ignored.
     */
    fun selectProductType(productType: ProductType) {
        when (productType) {
            ProductType.PRE_PAID -> {
                prepaidFilter.update(false)
            }
            ProductType.POST_PAID -> {
                postpaidFilter.update(false)
            }
            else -> {}
        }
    }
}
