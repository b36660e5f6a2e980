/*
 * Builds the shopping-cart screen for a product change and sends the order. Contract, product
 * details, the flex choice, selected option ids and extra SIMs come in as state flows tied to the
 * saved state handle. Derived flows pick the shown product (flex variant or not), filter the
 * chosen options and combine everything with the loading and error flags into one uiState. UI
 * events arrive through handleEvent, which moves the scroll position, sets the next legal text to
 * open, clears an error or starts order(). order() sends the request through the repository,
 * fetches the successor contract and opens the order confirmation, or puts an error with a retry
 * button into errorState.
 */
package de.talvovio.meincongstar.features.productchange.shoppingcart

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.core.util.FlowHelpers
import de.talvovio.meincongstar.core.util.StateFlowFactory
import de.talvovio.meincongstar.features.productchange.data.PriceSummary
import de.talvovio.meincongstar.features.productchange.data.ProductChangeDetails
import de.talvovio.meincongstar.features.productchange.data.ProductChangeRepository
import de.talvovio.meincongstar.features.productchange.mars.BankAccountProductChange
import de.talvovio.meincongstar.features.productchange.mars.ProductChangeRequest
import de.talvovio.meincongstar.features.productchange.model.ProductChangeDetailData
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.ExpiryChecker
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.StateFlows
import obfuscated.ValidatedIban
import de.talvovio.meincongstar.shared.util.StringHasher
import androidx.lifecycle.ViewModel

@Suppress("RemoveExplicitTypeArguments")
internal class ProductChangeShoppingCartViewModel @Inject constructor(
    private val productChangeRepository: ProductChangeRepository,
    savedStateHandle: SavedStateHandle,
    systemDataStore: SystemDataStore,
    stringHasher: StringHasher,
    private val resources: Resources,
    val outdatedDataHelper: ExpiryChecker,
    val navController: NavController,
) : ViewModel() {

    /** What the screen opens next: a legal text, or nothing. */
    sealed class NextViewAction {
        data object OpenPrivacyPolicy : NextViewAction()
        data object OpenTermsAndConditions : NextViewAction()
        data object OpenWithdrawalInfo : NextViewAction()
        data object NoAction : NextViewAction()
    }

    /**
     * Only the three link events in handleEvent change it; the screen reads it to decide which
     * legal text to open.
     */
    val nextViewAction = MutableStateFlow<NextViewAction>(NextViewAction.NoAction)

    /**
     * Scroll position of the cart, starting at 0, set by ScrollPositionChanged and passed to
     * uiState as scrollPosition.
     */
    private val pageIndex = StateFlows.stateFlowOf(0)

    sealed class SelectionState {
        data object None : SelectionState()
    }

    private val selectionState = StateFlows.stateFlowOf<SelectionState>(SelectionState.None)

    /**
     * Starts from the repository's change state as read once here, at construction; the saved
     * state handle and key are handed to the factory along with it.
     */
    val productsData = StateFlowFactory.create(
        savedStateHandle = savedStateHandle,
        key = "productsData",
        initialValue = productChangeRepository.productChangeState.value
    )

    private val productDetailFlow = StateFlowFactory.create(
        savedStateHandle = savedStateHandle,
        key = "productDetailData",
        initialValue = productChangeRepository.productDetailState.value,
    )

    /**
     * Chooses between the product and its flex variant in currentProduct; false by default.
     */
    val isFlexSelected = StateFlowFactory.create(
        savedStateHandle = savedStateHandle,
        key = "isFlexSelected",
        initialValue = false
    )

    private val currentContract = FlowUtils.derive(productsData) { it?.productChangeDetails }

    /**
     * All options of all option lists in one list; with no detail data or no option lists it is
     * empty.
     */
    private val options = FlowUtils.derive(productDetailFlow) { data ->
        data?.optionLists?.flatMap {
            it.options
        } ?: emptyList()
    }

    /**
     * Ids the customer chose; selectedOptions turns them into option items.
     */
    private val selectedOptionIds = StateFlowFactory.create(
        savedStateHandle = savedStateHandle,
        key = "selectedOptionIds",
        initialValue = emptyList<String>()
    )

    val selectedAdditionalSims = StateFlowFactory.create(
        savedStateHandle = savedStateHandle,
        key = "selectedAdditionalSims",
        initialValue = emptyList<ProductChangeDetails.SimItem>()
    )

    /** The bank account the bank account step checked (a prepaid contract changing to a contract without one), ordered with the change. */
    private val validatedIban = savedStateHandle.get<ValidatedIban>("product change configurator data")

    private val isLoading = StateFlows.stateFlowOf(false)
    private val loadingMessage = StateFlows.stateFlowOf<String?>(null)
    private val errorState = StateFlows.stateFlowOf<ContentState.ErrorState<ProductChangeShoppingCartUiEvent>?>(null)

    /**
     * Keeps the order of the options, not of the ids, and drops ids with no matching option: ids
     * [c, a] with options [a, b, c] give [a, c].
     */
    val selectedOptions = FlowUtils.combine(selectedOptionIds, options) { selectedIds, options ->
        options.filter { it.id in selectedIds }
    }

    /**
     * With flex chosen, the flex details are shown and ordered; if they are null, the cart has an
     * empty title and no price, and order() does nothing.
     */
    val currentProduct = FlowUtils.combine(isFlexSelected, productDetailFlow) { isFlex, product ->
        if (isFlex) product?.flexDetails else product
    }

    /**
     * Chosen once, from the contract's value at construction, so it must stay below
     * currentContract in declaration order: a prepaid contract gets the prepaid hint, any other
     * type or a missing contract gets the general one.
     */
    private val startDateHintRes: Int = when (currentContract.value?.type) {
        ProductType.PRE_PAID -> R.string.product_change_shopping_cart_start_date_hint_prepaid
        else -> R.string.product_change_shopping_cart_start_date_hint
    }

    /**
     * Puts the product's legal text into the hint string; a missing text becomes an empty string.
     */
    private val legalHint = FlowUtils.derive(currentProduct) { productData ->
        resources.getString(startDateHintRes, productData?.legalText.orEmpty())
    }

    private val terminationRequestedHint = FlowUtils.derive(currentProduct) { productData ->
        productData?.terminationRequestedHint
    }

    private val contentState = FlowUtils.combine(isLoading, loadingMessage, errorState) { isLoading, loadingMessage, errorState ->
        // Precedence runs error, then loading, then data. An error stays visible even while a
        // reload is running.
        when {
            errorState != null -> errorState
            // The message is the one order() sets before sending; until then it is null.
            isLoading -> ContentState.Loading<Unit>(true, message = loadingMessage)
            else -> ContentState.Ready
        }
    }

    /**
     * Any change of the five inputs rebuilds the whole state; legalHint is not one of the inputs
     * but is read by its current value at that moment.
     */
    val uiState = FlowUtils.combine(
        pageIndex,
        selectedOptions,
        selectedAdditionalSims,
        currentProduct,
        contentState,
    ) { pageIndex, selectedOptions, selectedAdditionalSims, productData, contentState ->
        ProductChangeShoppingCartUiState(
            screenState = contentState,
            scrollPosition = pageIndex,
            cart = ProductChangeShoppingCartUiState.Cart(
                product = ProductChangeShoppingCartUiState.Cart.Item(
                    title = productData?.productName.orEmpty(),
                    descriptions = listOfNotNull(productData?.minContractDurationHint),
                    price = productData?.let { ProductChangeShoppingCartUiState.Cart.Price(it.monthlyPrice, it.durationLabel) },
                    name = productData?.productName.orEmpty(),
                ),
                // The subtitle is the name of the option's group; SIMs follow the options.
                options = selectedOptions.map {
                    // Each option and each SIM is priced with the product's duration label; a SIM
                    // without a card label is titled by its SIM name.
                    ProductChangeShoppingCartUiState.Cart.Item(
                        title = it.name,
                        descriptions = listOf(it.description),
                        price = ProductChangeShoppingCartUiState.Cart.Price(it.monthlyPrice, productData?.durationLabel),
                        name = it.name,
                    )
                } + selectedAdditionalSims.map { sim ->
                    ProductChangeShoppingCartUiState.Cart.Item(
                        title = sim.card.label ?: sim.sims.name,
                        descriptions = listOfNotNull(sim.card.simType),
                        price = ProductChangeShoppingCartUiState.Cart.Price(sim.sims.monthlyPrice, productData?.durationLabel),
                        name = sim.sims.name,
                    )
                },
                expectedChange = null,
                productHint = legalHint.value,
                additionalHint = productData?.terminationRequestedHint,
                totalPrice = totalPrice(productData, selectedOptions, selectedAdditionalSims),
            ),
        )
    }

    /** The monthly total: the product, each option and each additional SIM. */
    private fun totalPrice(
        product: ProductChangeDetails?,
        options: List<ProductChangeDetails.OptionList.OptionItem>,
        sims: List<ProductChangeDetails.SimItem>,
    ): PriceSummary {
        // A missing product counts as 0. Example: product 19.99, one option 5.00 and one SIM 2.50
        // give 27.49.
        val total = (product?.monthlyPrice ?: 0.0) + options.sumOf { it.monthlyPrice } + sims.sumOf { it.sims.monthlyPrice }
        // Locale.GERMANY uses a comma as decimal separator, so 27.49 is shown as "27,49 €"; the
        // suffix is the product's duration label.
        return PriceSummary(
            price = String.format(Locale.GERMANY, "%.2f €", total),
            priceSuffix = product?.durationLabel,
            footnote = null,
            monthlyFee = null,
            oneTimeFee = null,
        )
    }

    /**
     * Maps each cart event to one state change or to order().
     */
    fun handleEvent(event: ProductChangeShoppingCartUiEvent) {
        when (event) {
            is ProductChangeShoppingCartUiEvent.ScrollPositionChanged -> pageIndex.value = event.position
            ProductChangeShoppingCartUiEvent.OrderClicked -> order()
            // Only clears the error, so the content state falls back to loading or ready; the
            // order is not sent again until the order event comes.
            ProductChangeShoppingCartUiEvent.RetryClicked -> errorState.value = null
            ProductChangeShoppingCartUiEvent.VviClicked, ProductChangeShoppingCartUiEvent.VviLinkClicked ->
                nextViewAction.value = NextViewAction.OpenPrivacyPolicy
            ProductChangeShoppingCartUiEvent.AgbLinkClicked -> nextViewAction.value = NextViewAction.OpenTermsAndConditions
            ProductChangeShoppingCartUiEvent.WithdrawalLinkClicked -> nextViewAction.value = NextViewAction.OpenWithdrawalInfo
        }
    }

    /**
     * Orders the change on the server: the product with its options and additional SIMs; then the
     * order confirmation opens with the successor contract. A refused order shows its error.
     */
    private fun order() {
        // Without a current product the click is ignored: no loading state and no error.
        val product = currentProduct.value ?: return
        // isLoading is handed to the helper; while it is true, contentState shows the loading view
        // with loadingMessage.
        FlowHelpers.launchWithLoading(isLoading) {
            loadingMessage.value = resources.getString(R.string.product_change_submitting_request_loading)
            // A leftover error would outrank the loading state in contentState, so it is cleared
            // before the request.
            errorState.value = null
            // Duplicated ids collapse in the set.
            val optionIds = selectedOptions.value.map { it.id }.toSet()
            // A missing label or SIM type is sent as an empty string.
            val additionalSims = selectedAdditionalSims.value.map {
                ProductChangeDetailData.MultiSim.AdditionalSimCard(it.card.label.orEmpty(), it.card.id, it.card.simType.orEmpty())
            }
            // Without a checked bank account the request carries none; a missing IBAN or BIC is
            // sent as an empty string, and an empty SIM list is sent as null.
            val request = ProductChangeRequest(
                productId = product.productId,
                optionIds = optionIds,
                bankAccount = validatedIban?.let { BankAccountProductChange(it.iban.orEmpty(), it.bic.orEmpty()) },
                additionalSimCards = additionalSims.ifEmpty { null },
            )
            // A new random id is made on each call, so an order repeated after an error carries a
            // different id.
            productChangeRepository.changeProduct(UUID.randomUUID().toString(), request)
            // The successor contract as the server now reports it (the change is pending).
            val successor = productChangeRepository.fetchProductChangeStarterData().successorContract
            // The confirmation gets the successor contract and the product name under these keys;
            // navigation happens only after both repository calls have returned.
            navController.navigate("product_change_order_confirmation", Bundle().apply {
                putParcelable("argumentSuccessorContract", successor)
                putString("product name", product.productName)
            })
        }.apply {
            // The helper's error callback: the throwable is logged and turned into an error state
            // whose button sends RetryClicked, which clears the error.
            onError = { throwable ->
                Logger.error(throwable, "Error while ordering the product change")
                errorState.value = ContentState.ErrorState(
                    message = R.string.error_dialog_message,
                    text = throwable.message,
                    positiveButton = obfuscated.DialogButton(action = ProductChangeShoppingCartUiEvent.RetryClicked),
                )
            }
        }.start(viewModelScope, false)
    }
}
