/*
 * Builds the display state for a shopping-cart screen in a product change flow. It turns the
 * selected product, options and additional SIMs from ProductChangeBaseViewModel into price,
 * option, SIM and total view models. Two checkbox flows stored in the SavedStateHandle feed both
 * AcceptLegalViewModel and a FormValidator. onSubmitClick needs a valid form, then hashes the
 * selection into a transaction id and passes everything to ProductChangeRequestTrigger. showVVI
 * fetches pre-contractual information under withProgress with progressState and reports failures
 * on errorChannel.
 */
package de.talvovio.meincongstar.features.productchange.shoppingcart

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavigationController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.customviews.AcceptLegalViewModel
import de.talvovio.meincongstar.core.ui.databinding.setLoading
import de.talvovio.meincongstar.core.util.awaitFirst
import de.talvovio.meincongstar.core.util.combine
import de.talvovio.meincongstar.core.util.combine3
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.core.util.withProgress
import de.talvovio.meincongstar.features.productchange.model.PreContractualInformationModel
import de.talvovio.meincongstar.features.productchange.model.ProductChangeDetailDataOld
import de.talvovio.meincongstar.features.productchange.model.ProductChangeRequestTrigger
import de.talvovio.meincongstar.features.productchange.shared.ProductChangeBaseViewModel
import de.talvovio.validation.FormValidator
import de.talvovio.validation.withMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.ConstructorInject
import obfuscated.DrawableResources
import obfuscated.IsCheckedRule
import obfuscated.Logger
import obfuscated.MultiSimOptionViewModel
import obfuscated.PriceData
import obfuscated.PriceViewModel
import obfuscated.ProductChangeTrackingHelper
import obfuscated.SelectedOptionViewModel
import de.talvovio.meincongstar.shared.util.StringHasher
import obfuscated.TotalPriceViewModel
import obfuscated.getSpannableString
import obfuscated.validatedBy

class ProductChangeShoppingCartViewModelOld @ConstructorInject constructor(
    private val stringHasher: StringHasher,
    private val preContractualInformationModel: PreContractualInformationModel,
    private val systemDataStore: SystemDataStore,
    private val savedStateHandle: SavedStateHandle,
    app: Application,
    navController: NavigationController,
    tracking: Tracking,
    private val productChangeRequestTrigger: ProductChangeRequestTrigger,
    private val productChangeTrackingHelper: ProductChangeTrackingHelper
) : ProductChangeBaseViewModel(savedStateHandle, app, navController, tracking) {
    /**
     * Backs showProgress for the pre-contractual download in showVVI, which hands it to
     * withProgress; submitting a change is tracked separately by the trigger's submitting flow.
     */
    private val progressState = MutableStateFlow(false)
    /**
     * Progress shows while either source is active, e.g. submitting false and progressState true
     * gives true.
     */
    val showProgress = productChangeRequestTrigger.submitting.combine(progressState) { b1, b2 -> b1 || b2 }
    /**
     * Only submission gets a message: with submitting false the result is null even while
     * progressState is true, so the download shows progress without text.
     */
    val progressMessage = productChangeRequestTrigger.submitting.combine(progressState) { submittingInProgress, _ ->
        if (submittingInProgress) resources.getString(R.string.product_change_submitting_request) else null
    }

    /**
     * Exposes the trigger's submission state unchanged for the view to render.
     */
    val requestStatus = productChangeRequestTrigger.uiState

    val productName = mapState({ it.name }, selectedProduct)
    val productInfo = mapState({ it.info }, selectedProduct)

    val textColor = ResourcesCompat.getColor(resources, R.color.on_background, null)
    /**
     * Options that findOption cannot resolve are dropped before indexing, so the first shown
     * option gets the first-item flag.
     */
    val optionViewModels = selectedProduct.combine(selectedOptions) { _, options ->
        options.filter { findOption(it) != null }.mapIndexed { index, selectedOption ->
            findOption(selectedOption)?.let { option ->
                val icon = DrawableResources.optionIcon(resources, option.icon, linkColor)
                // Footnotes are skipped when the list is null or empty.
                val footnoteAction = if (selectedOption.footnotes.isNullOrEmpty()) {
                    null
                } else {
                    {
                        // The list is non-empty here; the fallback only satisfies the type.
                        showFootnoteDialog(selectedOption.footnotes ?: emptyList(), linkColor)
                    }
                }
                // The label uses the resolved option's name; findOption is called again here,
                // although option already holds the same lookup.
                val priceViewModel = PriceViewModel(
                    app.getSpannableString(
                        R.string.product_change_shopping_cart_selected_options_name,
                        findOption(selectedOption)?.name
                    ),
                    ResourcesCompat.getColor(
                        resources, R.color.product_change_text_color_confirmation_intermediary_price, null
                    ),
                    DrawableResources.priceTrafficLightColor(resources),
                    ResourcesCompat.getColor(
                        resources, R.color.product_change_confirmation_intermediary_price_bg, null
                    ),
                    footnoteAction,
                    selectedOption.price
                )
                SelectedOptionViewModel(
                    index == 0,
                    (selectedOption.price.discounts ?: emptyList()).mapNotNull { it.name },
                    icon,
                    selectedOption.title ?: "",
                    ContextCompat.getColor(app, R.color.on_background),
                    linkColor,
                    onSecondaryColor,
                    selectedOption.usps.map { it.text },
                    priceViewModel
                )
            }
        }.filterNotNull()
    }
    /**
     * This maps over selectedAdditionalSims, so it is recomputed whenever the sim selection
     * changes.
     */
    val multiSimViewModels = mapState({ sims ->
        sims.map { item ->
            val multiSim = item.multiSim
            // Footnotes are skipped when the list is null or empty.
            val footnoteAction = if (multiSim.footnotes.isNullOrEmpty()) {
                null
            } else {
                {
                    showFootnoteDialog(multiSim.footnotes ?: emptyList(), linkColor)
                }
            }
            // Each item is keyed by the multi-SIM id, and its price label is built from the SIM
            // card's subscription number.
            MultiSimOptionViewModel(
                multiSim.id,
                linkColor,
                multiSim.usps?.map { it.text } ?: emptyList(),
                PriceViewModel(
                    application.getSpannableString(
                        R.string.product_change_shopping_cart_multi_sim_option,
                        item.simCard.subscriptionNumber
                    ),
                    ResourcesCompat.getColor(
                        resources, R.color.product_change_text_color_confirmation_intermediary_price, null
                    ),
                    DrawableResources.priceTrafficLightColor(resources),
                    ResourcesCompat.getColor(
                        resources, R.color.product_change_confirmation_intermediary_price_bg, null
                    ),
                    footnoteAction,
                    PriceData(
                        multiSim.price.basicPrice,
                        multiSim.price.discount,
                        multiSim.price.totalPrice,
                        multiSim.price.monthlyAmount,
                        multiSim.price.oneTimeAmount
                    )
                )
            )
        }
    }, selectedAdditionalSims)
    /**
     * Derived from the built view models, so it follows each change of selectedAdditionalSims.
     */
    val hasMultiSims = mapState({ it.isNotEmpty() }, multiSimViewModels)
    /**
     * Reads .value once while the view model is built, so this is a plain list of the product's
     * legal USP texts at that moment and not a flow.
     */
    val productLegalUsps = mapState({ it.legalUsps }, selectedProduct).value.map { it.text }
    /**
     * Wrapped with IsCheckedRule, so the form is valid only when this box is checked; the key
     * names its entry in the SavedStateHandle.
     */
    private val acceptTermsAndPrivacy =
        savedStateHandle.c(
            false, "acceptTermsAndPrivacy",
            true
        ).validatedBy(IsCheckedRule().withMessage(R.string.product_change_shopping_cart_accept_terms))
    /**
     * Kept under its own key with the same rule and the same error message as the terms checkbox.
     */
    private val acceptWithdrawal =
        savedStateHandle.c(
            false,
            "acceptWithdrawal",
            true
        ).validatedBy(IsCheckedRule().withMessage(R.string.product_change_shopping_cart_accept_terms))
    /**
     * Shares the two validated flows with formValidator, so checkbox changes made through this
     * view model are the ones onSubmitClick validates.
     */
    val acceptLegalViewModel = AcceptLegalViewModel(
        acceptTermsAndPrivacy,
        acceptWithdrawal,
        linkColor,
        resources
    )

    /**
     * Only the two legal checkboxes are registered; the product and option selection are not
     * validated here.
     */
    val formValidator = FormValidator(resources, this).apply {
        addFlows(
            acceptTermsAndPrivacy,
            acceptWithdrawal
        )
    }

    /**
     * Rebuilt whenever product, options or additional SIMs change; onSubmitClick reads upfront and
     * monthly amounts from its current value.
     */
    val totalPriceViewModel = combine3(selectedProduct, selectedOptions, selectedAdditionalSims) { product, options, multiSims ->
        TotalPriceViewModel(
            resources.getText(R.string.total_price_title),
            onSecondaryColor,
            onSecondaryColor,
            linkColor,
            ::showTotalFootnotes,
            product,
            options,
            multiSims,
            app
        )
    }

    /**
     * toPriceViewModel falls back to an empty PriceData when the product is null.
     */
    val productPrice = mapState(::toPriceViewModel, selectedProduct)

    val dividerDrawable = ColorDrawable(linkColor)

    /**
     * Becomes true once at least one option is selected.
     */
    val hasSelectedOptions = mapState({ it.isNotEmpty() }, selectedOptions)

    /**
     * Like the two flags below, it is computed once from current values when the view model is
     * built. It needs both options and SIMs, e.g. one option and no SIMs gives false.
     */
    val showSelectionSummary = hasSelectedOptions.value && multiSimViewModels.value.isNotEmpty()

    /**
     * Needs options or SIMs, so one option and no SIMs gives true; it matches showSubmitButton.
     */
    val showContinueButton = hasSelectedOptions.value || multiSimViewModels.value.isNotEmpty()

    val showSubmitButton = hasSelectedOptions.value || multiSimViewModels.value.isNotEmpty()

    /**
     * Has no replay, so an error emitted while nothing collects is dropped.
     */
    val errorChannel = MutableSharedFlow<String>()

    /**
     * Prepaid products get their own start-date hint; every other product type uses the general
     * one.
     */
    @StringRes
    val startDateHintRes = if (productType == ProductType.PRE_PAID)
        R.string.product_change_shopping_cart_start_date_hint_prepaid
    else
        R.string.product_change_shopping_cart_start_date_hint

    /**
     * Inserts the product's start date into the chosen hint and updates whenever the product
     * changes.
     */
    val legalHint = mapState({ product ->
        app.getSpannableString(
            startDateHintRes,
            product.startDate
        )
    }, selectedProduct)

    val terminationRequestedHint =
        mapState({ it.terminationRequested }, selectedProduct)

    /**
     * The hint is shown whenever terminationRequested is non-null, whatever its value.
     */
    val showTerminationRequestedHint =
        mapState({ it != null }, terminationRequestedHint)

    init {
        // Let the option id flows follow the configurator data.
        this.longTermProductOptionIds.setDelegate(configuratorData.longTermOptionIds)
        this.flexProductOptionIds.setDelegate(configuratorData.flexOptionIds)
    }

    /**
     * Uses the shared price colours and opens the product's own footnotes.
     */
    private fun toPriceViewModel(product: ProductChangeDetailDataOld?): PriceViewModel =
        PriceViewModel(
            resources.getText(R.string.product_change_shopping_cart_product_price_title_old),
            ResourcesCompat.getColor(
                resources, R.color.product_change_text_color_confirmation_intermediary_price, null
            ),
            DrawableResources.priceTrafficLightColor(resources),
            ResourcesCompat.getColor(
                resources, R.color.product_change_confirmation_intermediary_price_bg, null
            ),
            ::showProductFootnotes,
            product?.price
                ?: PriceData()
        )

    private fun showProductFootnotes() {
        showFootnoteDialog(selectedProduct.value.footnotes, linkColor)
    }

    /**
     * Totals draw on footnotes from more than one source, so collection is left to
     * collectFootnotes instead of showing one list.
     */
    private fun showTotalFootnotes() {
        collectFootnotes()
    }

    fun onSubmitClick(view: View) {
        // The loading state is set before validation and cleared again when the form is invalid.
        view.setLoading(true)

        // An invalid form stops here before any request is built, and the loading state is
        // cleared.
        if (!formValidator.isValid()) {
            view.setLoading(false)
            return
        }

        // A missing upfront or monthly price counts as 0.0.
        val upfrontCosts =
            totalPriceViewModel.value.upfrontPrice?.amount?.toDouble() ?: 0.0

        val monthlyCosts =
            totalPriceViewModel.value.monthlyPrice?.amount?.toDouble() ?: 0.0

        // For example, an upfront price of 9.99 and a monthly price of 20.00 give 29.99 passed as
        // totalCosts.
        val totalCosts = upfrontCosts + monthlyCosts


        val transactionId: String = run {
            // Hashes product, agreement type, option ids, product type and product id into the
            // transaction id; the !! throws if hash returns null, and then no request is sent.
            stringHasher.hash(
                selectedProduct.value,
                configuratorData.agreementType,
                selectedOptionIds.value,
                productType,
                productData.productId
            )!!
        }
        // The trigger gets viewModelScope, so the request runs in this view model's lifetime; a
        // missing client or contract number is sent as an empty string.
        productChangeRequestTrigger.submitChange(
            transactionId,
            configuratorData.agreementType,
            selectedOptions.value,
            productType,
            totalCosts,
            productData.clientNumber ?: "",
            productData.contractNumber ?: "",
            selectedAdditionalSims.value,
            viewModelScope,
            selectedProduct.value,
            productData.isChangeAllowed
        )
    }

    /**
     * Builds the request from a snapshot of the current selection.
     */
    fun showVVI() {
        val optionIds = selectedOptionIds.value.toList()
        // discountIds stays null when there are no promotions; a promotion without an id becomes
        // an empty string.
        val discountIds: List<String>? = promotions.value?.map {
            it.id?.toString() ?: ""
        }
        val additionalSimCards = selectedAdditionalSims.value.map { it.simCard }


        withProgress(progressState) {
            try {

                // A null product id makes requireNotNull throw, which the catch below turns into
                // an errorChannel message like any fetch failure.
                preContractualInformationModel.fetchInformation(
                    productData.contractId,
                    systemDataStore.customerId(),
                    requireNotNull(selectedProduct.value.id),
                    optionIds,
                    discountIds,
                    additionalSimCards
                ).awaitFirst()

                // Logged only after the first emission of the fetch has been awaited.
                Logger.d("Downloading and opening file successful")
            } catch (e: Exception) {
                // Uses the exception message when present and falls back to the default error
                // text.
                errorChannel.emit(e.message ?: resources.getString(R.string.default_error_msg))
            }
        }.launchIn(viewModelScope, false)
    }


}
