package de.talvovio.meincongstar.features.productchange.shoppingcart

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.core.util.StateFlowFactory
import obfuscated.Inject
import obfuscated.OutdatedDataHelper
import obfuscated.ProductChangeRepository
import obfuscated.ProductChangeTrackingHelper
import obfuscated.ProductDetail
import obfuscated.StateFlows
import obfuscated.StringFormatter
import de.talvovio.meincongstar.shared.util.StringHasher
import obfuscated.TotalPrice
import androidx.lifecycle.ViewModel

@Suppress("RemoveExplicitTypeArguments")
class ProductChangeShoppingCartViewModel @Inject constructor(
    productChangeRepository: ProductChangeRepository,
    savedStateHandle: SavedStateHandle,
    systemDataStore: SystemDataStore,
    stringHasher: StringHasher,
    private val resources: Resources,
    outdatedDataHelper: OutdatedDataHelper,
    navController: NavController,
    productChangeTrackingHelper: ProductChangeTrackingHelper
) : ViewModel() {

    private val pageIndex = StateFlows.stateFlowOf(0)

    sealed class SelectionState {
        data object None : SelectionState()
    }

    private val selectionState = StateFlows.stateFlowOf<SelectionState>(SelectionState.None)

    /**
     * Seeded from the repository's current value but kept in the SavedStateHandle under this key.
     * After process death the saved copy wins over whatever the repository holds then.
     */
    private val productsData = StateFlowFactory.create(
        savedStateHandle = savedStateHandle,
        key = "productsData",
        initialValue = productChangeRepository.products.value
    )

    private val productDetailFlow = StateFlowFactory.create(
        savedStateHandle = savedStateHandle,
        key = "productDetailData",
        initialValue = productChangeRepository.productDetail.value,
    )

    private val isFlexSelected = StateFlowFactory.create(
        savedStateHandle = savedStateHandle,
        key = "isFlexSelected",
        initialValue = false
    )

    private val currentContract = FlowUtils.derive(productsData) { it?.contract }

    /**
     * Options of all groups are flattened into one list. A missing detail or missing groups yield
     * an empty list, not null.
     */
    private val options = FlowUtils.derive(productDetailFlow) { data ->
        data?.optionGroups?.flatMap {
            it.options
        } ?: emptyList()
    }

    private val selectedOptionIds = StateFlowFactory.create(
        savedStateHandle = savedStateHandle,
        key = "selectedOptionIds",
        initialValue = emptyList<String>()
    )

    private val selectedAdditionalSims = StateFlowFactory.create(
        savedStateHandle = savedStateHandle,
        key = "selectedAdditionalSims",
        initialValue = emptyList<ProductDetail.SelectedSim>()
    )

    private val isLoading = StateFlows.stateFlowOf(false)
    private val loadingMessage = StateFlows.stateFlowOf<String?>(null)
    private val errorState = StateFlows.stateFlowOf<ContentState.ErrorState?>(null)

    /**
     * The result keeps the order of options in the product detail, not the order of selection. Ids
     * that match no current option are dropped silently, so a stale restored id simply vanishes.
     */
    private val selectedOptions = FlowUtils.combine(selectedOptionIds, options) { selectedIds, options ->
        options.filter { it.id in selectedIds }
    }

    private val productPromotions = FlowUtils.derive(productDetailFlow) {
        it?.tariffInfo?.promotions ?: emptyList()
    }

    private val optionPromotions = FlowUtils.derive(selectedOptions) {
        it.flatMap { option -> option.tariff.promotions ?: emptyList() }
    }

    /**
     * This is saved state only; nothing in this class writes to it. It is restored under a key
     * containing spaces, so renaming the key loses previously saved values.
     */
    private val productChangeConfiguratorData = StateFlowFactory.create<ProductChangeConfiguratorData?>(
        savedStateHandle = savedStateHandle,
        key = "product change configurator data",
        initialValue = null
    )

    /**
     * Product promotions come first and option promotions follow. Duplicates are kept.
     */
    private val promotions = FlowUtils.combine(productPromotions, optionPromotions) { productPromotions, optionPromotions ->
        productPromotions + optionPromotions
    }

    /**
     * With flex selected, the flex variant replaces the product everywhere: in the cart item, the
     * legal hint, the termination hint and the total price. If no flex variant exists, this yields
     * null.
     */
    private val currentProduct = FlowUtils.combine(isFlexSelected, productDetailFlow) { isFlex, product ->
        if (isFlex) product?.flexProduct else product
    }

    /**
     * This is evaluated once, at construction, from the contract restored at that moment. A
     * contract that arrives later does not switch between the prepaid and default hint.
     */
    private val startDateHintRes: Int = when (currentContract.value?.productType) {
        ProductType.PRE_PAID -> R.string.product_change_shopping_cart_start_date_hint_prepaid
        else -> R.string.product_change_shopping_cart_start_date_hint
    }

    private val legalHint = FlowUtils.derive(currentProduct) { productData ->
        StringFormatter.stringResource(
            resources = resources,
            id = startDateHintRes,
            productData?.legalText
        ).toString()
    }

    private val terminationRequestedHint = FlowUtils.derive(currentProduct) { productData ->
        productData?.terminationRequestedHint
    }

    /**
     * The total price is built in a nested combine3 so that the ten-argument combine stays within
     * its arity. Its inputs overlap with the outer flows on purpose.
     */
    private val uiState = FlowUtils.combine10(
        pageIndex,
        selectedOptions,
        selectedAdditionalSims,
        currentProduct,
        isLoading,
        loadingMessage,
        errorState,
        legalHint,
        FlowUtils.combine3(
            currentProduct,
            selectedOptions,
            selectedAdditionalSims
        ) { data, options, additionalSims ->
            TotalPrice(
                contractId = data?.tariffInfo?.code,
                tariffName = data?.tariffInfo?.name ?: "",
                baseProduct = data?.tariffInfo,
                discounts = data?.discounts ?: emptyList(),
                selectedOptions = options,
                simDetails = additionalSims
            )
        },
        terminationRequestedHint
    ) { pageIndex, selectedOptions, selectedAdditionalSims, productData, isLoading, loadingMessage, errorState, legalHint, totalPrice, terminationRequestedHint ->
        ProductChangeShoppingCartUiState(
            contentState = when {
                // Precedence runs error, then loading, then data. An error stays visible even
                // while a reload is running, and a loaded product never hides the loading
                // indicator.
                errorState != null -> errorState
                isLoading -> ContentState.Loading(true, message = loadingMessage)
                // A loaded product maps to ContentState.Empty and a missing one to Idle. The
                // screen relies on this mapping, so check both sides before swapping them.
                productData != null -> ContentState.Empty
                else -> ContentState.Idle
            },
            pageIndex = pageIndex,
            currentProducts = ProductChangeShoppingCartUiState.ShoppingCartItem(
                name = productData?.contractId ?: "",
                details = productData?.items?.map { it.label } ?: emptyList(),
                tariff = productData?.tariffInfo,
                subtitle = ""
            ),
            additionalNewProducts = selectedAdditionalSims.map { sim ->
                ProductChangeShoppingCartUiState.ShoppingCartItem(
                    name = sim.simLabel.text,
                    details = sim.detail.items?.map { it.label } ?: emptyList(),
                    tariff = sim.detail.tariff,
                    subtitle = sim.detail.id
                )
            } + selectedOptions.map {
                // The subtitle is the name of the option's group, read from the detail's current
                // value rather than from a combined input. It falls back to an empty string when
                // no group matches.
                ProductChangeShoppingCartUiState.ShoppingCartItem(
                    name = it.name,
                    details = it.items.map { item -> item.label },
                    tariff = it.tariff,
                    subtitle = (productDetailFlow.value?.optionGroups?.firstOrNull { option -> option.id == it.groupId }?.name ?: "")
                )
            },
            totalPrice = totalPrice,
            hint = legalHint,
            terminationRequestedHint = terminationRequestedHint
        )
    }

}
