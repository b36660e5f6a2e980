/*
 * Builds the display state for the shopping-cart step of a product change. The selected product,
 * options and extra SIM cards are turned into option, SIM and price view models, which update
 * whenever the selection flows emit. The spinner combines the request trigger's loading flag with
 * a local flag that is passed to the pre-contractual information download. Two checkbox fields
 * from saved state are wrapped in validation rules and registered with one validator, and
 * submitRequest hands the order to the request trigger only after that validator passes. Download
 * errors reach the UI as text through errorFlow.
 */
package de.talvovio.meincongstar.features.productchange.old.shoppingcart

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.components.PriceViewModel
import de.talvovio.meincongstar.core.ui.customviews.AcceptLegalViewModel
import de.talvovio.meincongstar.core.ui.databinding.BindingAdapters
import de.talvovio.meincongstar.core.util.actionWithProgress
import de.talvovio.meincongstar.core.util.combineFlows
import de.talvovio.meincongstar.core.util.combineThreeFlows
import de.talvovio.meincongstar.core.util.mapFlow
import de.talvovio.meincongstar.features.productchange.old.model.PreContractualInformationModel
import de.talvovio.meincongstar.features.productchange.old.model.ProductChangeRequestTrigger
import de.talvovio.meincongstar.features.productchange.old.shared.ProductChangeBaseViewModel
import de.talvovio.validation.Validations
import de.talvovio.validation.Validator
import obfuscated.CheckedCondition
import obfuscated.ColorResources
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.MultiSimViewModel
import obfuscated.OptionViewModel
import obfuscated.ProductChangeTrackingHelper
import obfuscated.StringFormatter
import de.talvovio.meincongstar.shared.util.StringHasher
import obfuscated.TariffInfo
import obfuscated.TotalPriceViewModel
import obfuscated.withValidation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The selection state used below (selectedProduct, selectedOptions, selectedAdditionalSims,
 * configuratorData, productData) is not declared in this class and is read from
 * ProductChangeBaseViewModel, while the request trigger owns the loading flag and uiState exposed
 * here.
 */
class ProductChangeShoppingCartViewModelOld @Inject constructor(
    private val stringHasher: StringHasher,
    private val preContractualInformationModel: PreContractualInformationModel,
    private val systemDataStore: SystemDataStore,
    savedStateHandle: SavedStateHandle,
    app: Application,
    navController: NavController,
    tracking: Tracking,
    private val productChangeRequestTrigger: ProductChangeRequestTrigger,
    private val productChangeTrackingHelper: ProductChangeTrackingHelper,
) : ProductChangeBaseViewModel(savedStateHandle, app, navController, tracking) {

    /**
     * Local progress flag, passed to actionWithProgress in showVVI and kept apart from the
     * trigger's loading flag so either source can show the spinner.
     */
    private val _showProgress = MutableStateFlow(false)

    /**
     * True when either source is active, e.g. isLoading false and a running download give true.
     */
    val showProgress = combineFlows(productChangeRequestTrigger.isLoading, _showProgress) { isLoading, showProgress ->
        isLoading || showProgress
    }

    /**
     * Only the submitting state has a message; when just the local download flag is set the result
     * is null, so the spinner shows without text.
     */
    val progressMessage = combineFlows(productChangeRequestTrigger.isLoading, _showProgress) { isLoading, showProgress ->
        if (isLoading) resources.getString(R.string.product_change_submitting_request) else null
    }
    /**
     * Passed straight through from the request trigger, so the screen sees the trigger's own
     * request state.
     */
    val uiState = productChangeRequestTrigger.uiState

    val productName = mapFlow({ product -> product.name }, selectedProduct)

    val productInfo = mapFlow({ product ->
        product.info
    }, selectedProduct)

    /**
     * Resolved once when the view model is created, not per emission.
     */
    val onBackgroundColor = ResourcesCompat.getColor(resources, R.color.on_background, null)

    /**
     * Rebuilt whenever the product or the option selection emits; options for which
     * findMatchingOption returns null are left out before mapIndexed, so the index counts only the
     * remaining ones.
     */
    val optionViewModels = combineFlows(selectedProduct, selectedOptions) { product, selectedDrillDownOptionNames ->
        selectedDrillDownOptionNames
            .filter { findMatchingOption(it) != null }
            .mapIndexed { index, cartSelectedOption ->
                val selectedOptionItem = findMatchingOption(cartSelectedOption)
                if (selectedOptionItem != null) {
                    // The badge colour comes from the matched option item, while title, USPs,
                    // footnotes and tariff info come from the cart's selected option itself.
                    val selectedOptionColor = ColorResources.optionBadge(resources, selectedOptionItem.badgeColor, dimension)
                    val inactiveContentColor = ContextCompat.getColor(app, R.color.on_background)
                    val names = cartSelectedOption.usps.map { it.text }
                    val contentColor = ResourcesCompat.getColor(
                        resources,
                        R.color.product_change_text_color_confirmation_intermediary_price,
                        null
                    )
                    val priceBackgroundColor = ResourcesCompat.getColor(
                        resources,
                        R.color.product_change_confirmation_intermediary_price_bg,
                        null
                    )
                    val iconColor = ColorResources.iconColor(resources)
                    // The shown name is the matched option's name, formatted into the
                    // selected-options string resource.
                    val optionText = StringFormatter.format(
                        app,
                        R.string.product_change_shopping_cart_selected_options_name,
                        findMatchingOption(cartSelectedOption)?.name
                    )
                    // A footnote action exists only when the option has footnotes; null gives
                    // PriceViewModel no footnote action.
                    val letzteErfolgteFootnotesAction =
                        if (cartSelectedOption.footnotes.isNotEmpty()) {
                            ({
                                showFootnotesDialog(
                                    cartSelectedOption.footnotes,
                                    dimension
                                )
                            })
                        } else {
                            null
                        }
                    val letzteErfolgtePriceViewModel = PriceViewModel(
                        optionText,
                        contentColor,
                        iconColor,
                        priceBackgroundColor,
                        letzteErfolgteFootnotesAction,
                        cartSelectedOption.tariffInfo,
                    )
                    // A null promotions list yields an empty list, and promotions without a label
                    // are skipped, e.g. three promotions with one unlabeled give two labels.
                    val letzteErfolgte = cartSelectedOption.tariffInfo.promotions.orEmpty().mapNotNull {
                        it.label
                    }
                    // Unresolved options are dropped before indexing, so the first shown option
                    // gets the first flag.
                    OptionViewModel(
                        index == 0,
                        letzteErfolgte,
                        selectedOptionColor,
                        cartSelectedOption.title,
                        inactiveContentColor,
                        dimension,
                        secondaryColor,
                        names,
                        letzteErfolgtePriceViewModel,
                    )
                } else {
                    null
                }
            }
            .filterNotNull()
    }

    /**
     * Maps over selectedAdditionalSims, so a change to the SIM selection rebuilds this list.
     */
    val multiSimViewModels = mapFlow({ sims ->
        sims.map { simSelection ->
            val multiSim = simSelection.multiSim
            // Each extra SIM gets its title, its USP texts (an empty list when usps is null) and a
            // price row whose label is formatted with the SIM card's name.
            MultiSimViewModel(
                multiSim.title,
                dimension,
                multiSim.usps?.map { usp -> usp.text } ?: listOf(),
                PriceViewModel(
                    StringFormatter.format(
                        context,
                        R.string.product_change_shopping_cart_multi_sim_option,
                        simSelection.simCard.name
                    ),
                    ResourcesCompat.getColor(
                        resources,
                        R.color.product_change_text_color_confirmation_intermediary_price,
                        null
                    ),
                    ColorResources.iconColor(resources),
                    ResourcesCompat.getColor(
                        resources,
                        R.color.product_change_confirmation_intermediary_price_bg,
                        null
                    ),
                    // Footnotes are offered only when the list is non-empty
                    if (multiSim.footnotes?.isNotEmpty() == true) {
                        ({
                            // The list is non-empty here; orEmpty only satisfies the type.
                            val footnotesForAllAddOns = multiSim.footnotes.orEmpty()
                            showFootnotesDialog(
                                footnotesForAllAddOns,
                                dimension
                            )
                        })
                    } else {
                        null
                    },
                    TariffInfo(
                        multiSim.tariffInfo.tariffText,
                        multiSim.tariffInfo.priceDescription,
                        multiSim.tariffInfo.monthlyPrice,
                        multiSim.tariffInfo.runningTimeInMonths,
                        multiSim.tariffInfo.oneTimeFee,
                    )
                ),
            )
        }
    }, selectedAdditionalSims)

    /**
     * Follows multiSimViewModels, so it changes with the SIM selection.
     */
    val hasMultiSims = mapFlow({
        it.isNotEmpty()
    }, multiSimViewModels)

    /**
     * Reads selectedProduct's value once while the view model is created, so this is a plain list
     * of legal USP texts and later product changes do not update it.
     */
    val legalUspList = mapFlow({ it.legalUsps }, selectedProduct).value.map {
        it.text
    }

    /**
     * Both are assigned in the init block below; Kotlin runs it after the properties declared
     * above it and before those declared after it.
     */
    private val acceptLegalViewModel: AcceptLegalViewModel
    private val validator: Validator

    init {
        // The checkbox states live in SavedStateHandle under these two keys and start unchecked;
        // both use the same checked rule and the same error text.
        val acceptTermsAndPrivacy = savedStateHandle.getLiveData("acceptTermsAndPrivacy", false).withValidation(
            Validations.rule(CheckedCondition(), R.string.product_change_shopping_cart_accept_terms)
        )
        val acceptWithdrawal = savedStateHandle.getLiveData("acceptWithdrawal", false).withValidation(
            Validations.rule(CheckedCondition(), R.string.product_change_shopping_cart_accept_terms)
        )
        acceptLegalViewModel = AcceptLegalViewModel(
            acceptTermsAndPrivacy,
            acceptWithdrawal,
            dimension,
            resources
        )
        // One validator covers both checkboxes, and submitRequest only proceeds when it reports
        // both as valid.
        validator = Validator(
            resources,
            this
        ).also {
            it.addFields(acceptTermsAndPrivacy, acceptWithdrawal)
        }
    }

    /**
     * The total reacts to changes in the product, the options and the additional SIMs.
     */
    val totalPriceViewModel = combineThreeFlows(selectedProduct, selectedOptions, selectedAdditionalSims) { product, options, additionalSims ->
        TotalPriceViewModel(
            resources.getText(R.string.total_price_title),
            secondaryColor,
            secondaryColor,
            dimension,
            { showTotalFootnotes() },
            product,
            options,
            additionalSims,
            app
        )
    }

    /**
     * Falls back to an empty TariffInfo when the product is null; the footnote action goes through
     * showProductFootnotes, which reads the product current at tap time rather than the one
     * captured here.
     */
    val productPrice = mapFlow({ product ->
        val iconColor = ColorResources.iconColor(resources)
        PriceViewModel(
            resources.getText(R.string.product_change_shopping_cart_product_price_title_old),
            ResourcesCompat.getColor(
                resources,
                R.color.product_change_text_color_confirmation_intermediary_price,
                null
            ),
            iconColor,
            ResourcesCompat.getColor(
                resources,
                R.color.product_change_confirmation_intermediary_price_bg,
                null
            ),
            { showProductFootnotes() },
            product?.tariffInfo ?: TariffInfo()
        )
    }, selectedProduct)

    /**
     * Wraps dimension as the drawable's colour value, fixed at construction.
     */
    val backgroundDrawable = ColorDrawable(dimension)
    val hasSelectedOptions = mapFlow({ it.isNotEmpty() }, selectedOptions)
    /**
     * Both are plain Booleans taken from the current values at construction: hasOptionsAndSims
     * needs options and SIMs, isSubmitEnabled either of them, e.g. one option and no SIM give
     * false and true; hasOptionsOrSims repeats isSubmitEnabled.
     */
    val hasOptionsAndSims = hasSelectedOptions.value && multiSimViewModels.value.isNotEmpty()
    val isSubmitEnabled = hasSelectedOptions.value || multiSimViewModels.value.isNotEmpty()
    val hasOptionsOrSims = isSubmitEnabled

    /**
     * Error text from showVVI; a MutableSharedFlow created without replay delivers only to
     * collectors active at emission time.
     */
    val errorFlow = MutableSharedFlow<String>()
    /**
     * Prepaid products get their own start-date hint resource; every other product type uses the
     * general one.
     */
    val startDateHintRes = if (productType == ProductType.PRE_PAID) {
        R.string.product_change_shopping_cart_start_date_hint_prepaid
    } else {
        R.string.product_change_shopping_cart_start_date_hint
    }
    /**
     * Formats the chosen hint with the selected product's start date and follows product changes.
     */
    val legalHint = mapFlow({
        StringFormatter.format(app, startDateHintRes, it.startDate)
    }, selectedProduct)

    val terminationRequestedHint = mapFlow({ it.terminationRequestedHint }, selectedProduct)
    /**
     * True exactly when the product carries a termination-requested hint.
     */
    val showTerminationRequestedHint = mapFlow({ it != null }, terminationRequestedHint)

    init {
        // Title and subtitle come from the configurator data and are set once when the view model
        // is created.
        screenTitle.value = configuratorData.title
        screenSubtitle.value = configuratorData.subtitle
    }

    /**
     * Reads selectedProduct's value at call time, so the dialog shows the footnotes of the product
     * selected when tapped.
     */
    private fun showProductFootnotes() {
        showFootnotesDialog(selectedProduct.value.footnotes, dimension)
    }

    /**
     * Hides the keyboard before validating, so it closes even when validation fails and nothing is
     * sent.
     */
    fun submitRequest(view: View) {
        BindingAdapters.setHideKeyboard(view, true)
        // The total adds base and additional price as doubles, with a missing additional price
        // also counting as 0, e.g. base 9.99 and no additional price give 9.99.
        if (validator.validate()) {
            // A missing base price counts as 0
            val totalSum = (totalPriceViewModel.value.basePrice?.amount?.toDouble() ?: 0.0) +
                (totalPriceViewModel.value.additionalPrice?.amount?.toDouble() ?: 0.0)
            val product = selectedProduct.value
            // The hash of product, new tariff, option ids, product type and later price goes
            // first, and !! throws if the hasher returns null; a missing reason or contract
            // duration is sent as an empty string, and the request runs in viewModelScope.
            productChangeRequestTrigger.trigger(
                stringHasher.hash(
                    product,
                    configuratorData.newTariff,
                    selectedOptionIds.value,
                    productType,
                    productData.priceAfter,
                )!!,
                configuratorData.newTariff,
                selectedOptions.value,
                productType,
                totalSum,
                productData.reason ?: "",
                productData.contractDuration ?: "",
                selectedAdditionalSims.value,
                viewModelScope,
                product,
                productData.orderContext
            )
        }
    }

    /**
     * Collects the inputs before starting the download: option ids, promotion ids (a null id
     * becomes an empty string and a null promotion list stays null) and the extra SIM cards.
     */
    fun showVVI() {
        val optionIds = selectedOptionIds.value.toList()
        val discountIds = promotions.value?.map { it.id?.toString() ?: "" }
        val additionalSimCards = selectedAdditionalSims.value.map { it.simCard }
        // Passes _showProgress to actionWithProgress, which links the download to the showProgress
        // flow above.
        val progress = actionWithProgress(_showProgress) {
            // requireNotNull throws IllegalArgumentException when the selected product has no
            // tariff id.
            preContractualInformationModel.downloadAndShowPreContractualInformation(
                productData.contractId,
                systemDataStore.getDeviceId(),
                requireNotNull(selectedProduct.value.tariffId),
                optionIds,
                discountIds,
                additionalSimCards
            )
            Logger.log("Downloading and opening file successful")
        }
        // Failures become text on errorFlow, using the default error string when the exception has
        // no message.
        progress.onError = { e ->
            errorFlow.emit(e.message ?: resources.getString(R.string.default_error_msg))
        }
        // Starts the work in viewModelScope, so it is bound to this view model's lifetime.
        progress.launch(viewModelScope, false)
    }
}
