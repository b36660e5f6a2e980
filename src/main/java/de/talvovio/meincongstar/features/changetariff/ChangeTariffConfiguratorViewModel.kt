/*
 * Drives the tariff-change configurator screen: the user picks either the long-term or the flex
 * product by tab, toggles options, reads bullets and the total price, and then proceeds to
 * checkout. The selected tab index is kept in the SavedStateHandle, and a tab change swaps
 * selectedProduct. From that product, mapped and combined LiveData derive the tabs, bullets,
 * option view models, price and background. Option toggles go through setOptionSelected, which
 * writes the id set of the active product, and observers registered in init push those ids back
 * into each option view model's isSelected and conflict hint. Checkout is allowed only after the
 * required-options rule passes.
 */
package de.talvovio.meincongstar.features.changetariff

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.core.content.res.ResourcesCompat
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.combineLatest
import de.talvovio.livedata.combineLatestMapped
import de.talvovio.livedata.mapLiveData
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.changetariff.bankaccount.ChangeTariffBankAccountActivity
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.shared.DownloadAndShowFileModel
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.customviews.TabViewModel
import de.talvovio.meincongstar.shared.ui.dialogs.FullscreenDialog
import de.talvovio.meincongstar.shared.util.BubbleTextFactory
import de.talvovio.meincongstar.shared.util.ButtonStyler
import de.talvovio.meincongstar.shared.util.NetworkUtils
import de.talvovio.meincongstar.shared.util.withProgress as withLoading
import de.talvovio.validation.Field
import de.talvovio.validation.Validator
import de.talvovio.validation.predicates.Predicate as ValidationPredicate
import de.talvovio.validation.withErrorProvider as rule
import de.talvovio.validation.toValidatedField as validatedLiveData
import java.net.URL
import kotlin.Pair
import kotlin.collections.emptyList
import kotlin.collections.emptySet
import timber.log.Timber
import de.talvovio.meincongstar.core.tracking.Tracking

class ChangeTariffConfiguratorViewModel @ViewModelInject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val tracking: Tracking,
    private val downloadAndShowFileModel: DownloadAndShowFileModel,
    app: Application
) : ChangeTariffBaseViewModel(savedStateHandle, app) {

    val promotionsColor = ResourcesCompat.getColor(
        resources,
        R.color.change_tariff_configurator_promotions_color,
        null
    )
    /**
     * In dark theme the highlight is the gray text color; otherwise it is the primary brand color.
     */
    val highlightColor = ResourcesCompat.getColor(
        resources,
        if (NetworkUtils.isDarkTheme()) R.color.text_color_gray else R.color.talvovio_primary,
        null
    )

    /**
     * Carries one-off error toasts, such as a missing tab product or a failed download, as events
     * rather than as state.
     */
    val errorEvents = LiveEvent<UiEvent>()

    // True when a flex product exists or the selected product states why it is missing
    val flexTabAvailable = configuratorData.flexProduct != null ||
            !configuratorData.selectedProduct.partnerProductIdMissingReason.isNullOrBlank()

    /**
     * The index persists in the SavedStateHandle under "selectedTab". It starts at 0 when the
     * selected product is the long-term product and at 1 otherwise, so the tab matches the
     * preselected product.
     */
    val selectedTab = savedStateHandle.getLiveData<Int>(
        "selectedTab",
        if (configuratorData.selectedProduct == configuratorData.longTermProduct) 0 else 1
    )
    val tabs = selectedTab.mapLiveData(this::createTabs)
    val totalPrice: LiveData<ChangeTariffPriceViewModel> =
        selectedProduct.combineLatest(selectedOptions, this::toTotalPrice)

    /**
     * Evaluated once at construction, using the selected product value at that moment, so it does
     * not follow later tab switches.
     */
    val buttonTextRes =
        if (needsBankAccount())
            R.string.change_tariff_product_bank_account_button
        else
            R.string.change_tariff_product_next

    val headline = selectedProduct.mapLiveData { it.subtitle }
    val pibLink = selectedProduct.mapLiveData { it.productInformationSheetUrl }

    val backgroundColor = ColorDrawable(linkColor)

    private val productPromotions =
        selectedProduct.mapLiveData { it.price?.promotions ?: emptyList() }

    /**
     * Recomputed whenever either the product's promotions or the product options change; see
     * getMainBackground for the colour choice.
     */
    val mainBackground: LiveData<Drawable> =
        productPromotions.combineLatest(productOptions, this::getMainBackground)

    private val requiredOptionsRule = RequiredOptionsRule()

    /**
     * Pairs the product with its selected options so the rule can compare each group's minimum
     * against the selections. The rule's error message comes from the same predicate instance.
     */
    val requiredOptionsChecked: Field<Pair<ChangeTariffData.Product, List<ChangeTariffData.Option>>> =
        combineLatestMapped(selectedProduct, selectedOptions) { selectedProduct, selectedOptions ->
            Pair(selectedProduct, selectedOptions)
        }
            .validatedLiveData(
                rule(requiredOptionsRule, requiredOptionsRule::getErrorMessage)
            )

    /**
     * The validator holds the required-options field, and proceedToCheckout only continues when
     * validate() succeeds.
     */
    private val validator = Validator(resources, this).apply {
        addFields(requiredOptionsChecked)
    }

    val bullets: LiveData<List<ChangeTariffBulletViewModel>> =
        selectedProduct.mapLiveData(this::toBullets)
    val optionViewModels: LiveData<List<ChangeTariffOptionViewModel>> =
        selectedProduct.mapLiveData(this::createOptionViewModels)

    val hasOptions = optionViewModels.mapLiveData { it.isNotEmpty() }

    /**
     * Toggled by withLoading around the product-information download.
     */
    val loading = MutableLiveData(false)

    val progressMessageRes = MutableLiveData(R.string.progress_dialog_message)

    /**
     * Cancel actions for running downloads, all invoked and dropped in onCleared.
     */
    private val productInfoDownloads = mutableListOf<() -> Unit>()

    init {
        // Whenever the selected id set changes, each existing option view model's isSelected is
        // reset to whether its id is in the set. That change then flows back into
        // setOptionSelected through the observer attached in createOptionViewModel.
        selectedOptionIds.observeForever { ids ->
            optionViewModels.value?.forEach {
                it.isSelected.setValue(ids.contains(it.id))
            }
        }

        // Refreshes the conflict hints of single-choice groups after every change to the
        // selection.
        selectedOptionIds.observeForever(this::markConflicts)

        // A tab change selects the matching product, or reverts the tab when that product is
        // absent.
        selectedTab.observeForever(this::onTabSelected)
    }

    fun isOptionSelected(optionId: String?): Boolean =
        selectedOptionIds.value?.contains(optionId) ?: false

    /**
     * Adds or removes one option and writes the new id set for the active product. The early
     * return stops the write-back from the isSelected observers when the option's presence in
     * selectedOptions already equals the requested state.
     */
    fun setOptionSelected(option: ChangeTariffOptionViewModel, selected: Boolean) {
        val currentSelectedOptions = selectedOptions.value ?: emptyList()
        if (currentSelectedOptions.contains(option.option) == selected) {
            return
        }
        // Works on a copy, so the stored set is replaced rather than mutated in place.
        val optionIds = selectedOptionIds.value?.toMutableSet() ?: mutableSetOf()
        if (selected) {
            val clickedOption = option.option

            // Options without an id are never added.
            clickedOption.id?.also { optionId ->
                optionIds.add(optionId)
                val optionGroup = findOptionGroup(clickedOption.groupId)
                // In a single-choice group, the other options of that group are removed. Example:
                // group options A, B, C with current ids {B, X}. Selecting A gives {B, X, A}, then
                // B and C are removed, leaving {X, A}.
                if (optionGroup != null && optionGroup.maxSelectionCount == 1) {
                    val otherOptionIds = optionGroup.options.map { it.id } - optionId
                    optionIds.removeAll(otherOptionIds)
                }
                storeSelection(optionIds)
            }
        } else {
            optionIds.remove(option.option.id)
            storeSelection(optionIds)
        }
    }

    override val allOptions: LiveData<List<ChangeTariffData.Option>>
        get() = productOptions

    /**
     * Keeps separate id sets for the flex and long-term products, so switching tabs does not mix
     * their selections. This requires a selected product to be present.
     */
    private fun storeSelection(optionIds: MutableSet<String>) {
        if (selectedProduct.value!!.isFlex) {
            flexProductOptionIds.setValue(optionIds)
        } else {
            longTermProductOptionIds.setValue(optionIds)
        }
    }

    /**
     * For each selected id, finds its view model and group, and shows the conflict hint only for
     * single-choice groups that have more than one option.
     */
    private fun markConflicts(selectedIds: Set<String>) {
        selectedIds.forEach { selectedId ->
            optionViewModels.value?.find { it.id == selectedId }?.also { optionViewModel ->
                findOptionGroup(optionViewModel.option.groupId)?.also { optionGroup ->
                    val isSingleOption = optionGroup.maxSelectionCount == 1
                    val hasSiblings = optionGroup.options.size > 1

                    if (isSingleOption && hasSiblings) {
                        styleConflictingOption(optionGroup, optionViewModel)
                    }
                }
            }
        }
    }

    /**
     * Opens the option's name and details in a fullscreen dialog, passing tracking labels and the
     * link colour as intent extras.
     */
    private fun showOptionDetails(context: Context, option: ChangeTariffData.Option) {
        val detailsIntent =
            Intent(context, FullscreenDialog::class.java).apply {
                putExtra(
                    "fullscreen dialog title",
                    option.name
                )
                putExtra("fullscreen dialog content", option.details)
                putExtra(
                    "fullscreen dialog tracked content group",
                    "Tarifwechsel"
                )
                putExtra("fullscreen dialog tracked location", "Details: ${option.name}")
                putExtra("fullscreen dialog link color", linkColor)
            }
        context.startActivity(detailsIntent)
    }

    /**
     * Index 0 maps to the long-term product and any other index maps to the flex product.
     */
    private fun onTabSelected(selectedIndex: Int) {
        val selectedProductId = if (selectedIndex == 0) {
            configuratorData.longTermProduct
        } else {
            configuratorData.flexProduct
        }

        // Nothing happens when the tab already shows the selected product.
        if (selectedProductId != selectedProduct.value) {
            if (selectedProductId != null) {
                selectedProduct.setValue(selectedProductId)
            } else {
                // When the product behind the tab is missing, the selected product's missing
                // reason is shown, or an empty text if there is none.
                errorEvents.setValue(
                    UiEvent.ShowErrorToast(selectedProduct.value?.partnerProductIdMissingReason ?: "")
                )
                // Flips the tab back, which re-enters this method with the other index. Example:
                // with no flex product, tapping tab 1 shows the toast and sets 0. The long-term
                // product then equals the selected product, so the call stops there.
                selectedTab.setValue(if (selectedIndex == 0) 1 else 0)
            }
        }
    }

    /**
     * Looks only in the currently selected product's groups, and returns null when the id matches
     * none.
     */
    private fun findOptionGroup(groupId: String?): ChangeTariffData.OptionGroup? =
        selectedProduct.value?.optionGroups?.find { it.id == groupId }

    /**
     * Uses the product's contract-type colour for both the bullet icon and the bold lead text. A
     * product without bullets yields an empty list.
     */
    private fun toBullets(product: ChangeTariffData.Product): List<ChangeTariffBulletViewModel> {
        val backgroundColorResId =
            ChangeTariffResources.getColorRes(product.contractType, product.flex)
        val color = ResourcesCompat.getColor(resources, backgroundColorResId, null)
        return product.bullets?.map {
            ChangeTariffBulletViewModel(
                isYellow = it.isPromotionalOffer,
                textColor = textColor,
                cardBackground = ColorDrawable(linkColor),
                flexText = it.promotionalDescription.orEmpty().takeUnless { text -> text.isBlank() },
                linkColor = linkColor,
                bullet = ChangeTariffResources.getIcon(
                    resources,
                    it.type,
                    color
                ),
                description = buildBulletText(
                    it.description,
                    color,
                    it.additionalDescription
                )
            )
        } ?: emptyList()
    }

    /**
     * The price comes from calculatePrice for the product together with its selected options. The
     * footnote action shows all footnotes.
     */
    private fun toTotalPrice(
        selectedPPI: ChangeTariffData.Product,
        selectedOptions: List<ChangeTariffData.Option>
    ) = ChangeTariffPriceViewModel(
        title = resources.getText(R.string.change_tariff_total_price_title),
        textColor = textColor,
        footnoteColor = textColor,
        backgroundColor = linkColor,
        footnoteAction = this::showAllFootnotes,
        price = calculatePrice(selectedPPI, selectedOptions)
    )

    /**
     * Both tabs are always built. A tab whose product is null gets the unselectable style, and
     * only the tab at the selected index gets the selected style.
     */
    private fun createTabs(selectedTabIndex: Int): List<TabViewModel> {
        val mainViewModel = configuratorData.longTermProduct

        val tab1ViewModel = TabViewModel(
            title = resources.getText(R.string.change_tariff_select_with_termination_period),
            style = getTabStyle(mainViewModel, selectedTabIndex == 0)
        )

        val flexViewModel = configuratorData.flexProduct

        val tab2ViewModel = TabViewModel(
            title = resources.getText(R.string.change_tariff_select_flex),
            style = getTabStyle(flexViewModel, selectedTabIndex == 1)
        )

        return listOf(
            tab1ViewModel,
            tab2ViewModel
        )
    }

    /**
     * Flattens all groups in order into one list. Only the first option of each group is flagged,
     * so the UI can show the group label once. Example: groups [A, B] and [C] give flags true,
     * false, true.
     */
    private fun createOptionViewModels(product: ChangeTariffData.Product) =
        mutableListOf<ChangeTariffOptionViewModel>().apply {
            product.optionGroups?.forEach { optionGroup ->
                optionGroup.options.forEachIndexed { index, option ->
                    add(
                        createOptionViewModel(
                            product,
                            optionGroup,
                            isFirstInGroup = index == 0,
                            option
                        )
                    )
                }
            }
        }

    /**
     * The colour depends on contract type and flex flag, matching the bullets. An option starts
     * selected if its id is already selected or if it is preselected.
     */
    private fun createOptionViewModel(
        product: ChangeTariffData.Product,
        optionGroup: ChangeTariffData.OptionGroup,
        isFirstInGroup: Boolean,
        option: ChangeTariffData.Option
    ): ChangeTariffOptionViewModel {
        val color = ResourcesCompat.getColor(
            resources,
            ChangeTariffResources.getColorRes(
                product.contractType,
                product.flex
            ),
            null
        )
        return ChangeTariffOptionViewModel(
            option = option,
            isFirstInGroup = isFirstInGroup,
            color = color,
            label = optionGroup.name.orEmpty(),
            icon = ChangeTariffResources.getIcon(resources, optionGroup.type, color),
            isSelected = isOptionSelected(option.id) ||
                    option.isPreselected,
            isYellow = option.isPromotionalOffer,
            optionName = option.name.orEmpty(),
            priceString =
                if (option.recurringPrice.originalPriceString.isNullOrBlank()) {
                    // Without an original price, only the charged integer and fraction parts are
                    // shown.
                    BubbleTextFactory.create(
                        application,
                        R.string.change_tariff_option_price,
                        option.recurringPrice.chargedPriceInteger,
                        option.recurringPrice.chargedPriceFraction
                    )
                } else {
                    // When an original price string is present, it is shown alongside the charged
                    // price.
                    BubbleTextFactory.create(
                        application,
                        R.string.change_tariff_option_price_with_original,
                        option.recurringPrice.chargedPriceInteger,
                        option.recurringPrice.chargedPriceFraction,
                        option.recurringPrice.originalPriceString
                    )
                },
            pricePeriodString =
                option.recurringPrice.durationLabel.orEmpty(),
            linkColor = linkColor,
            textColor = textColor,
            showFootnotes = if (option.footnotes.isNullOrEmpty()) null else { context: Context ->
                showFootnotes(context, option.footnotes ?: emptyList(), linkColor)
            },
            linkColor2 = linkColor,
            showOptionDetails = { context: Context -> showOptionDetails(context, option) },
        ).also { result ->
            result.isSelected.observeForever { setOptionSelected(result, it) }
        }
    }

    /**
     * Fills the option's bubble with a hint naming the group, plus the bubble drawable, the info
     * icon and the theme colours.
     */
    private fun styleConflictingOption(
        optionGroup: ChangeTariffData.OptionGroup,
        optionViewModel: ChangeTariffOptionViewModel
    ) {
        optionViewModel.conflictText.setValue(
            BubbleTextFactory.create(
                application,
                R.string.change_tariff_option_configurator_conflict_hint,
                optionGroup.name
            )
        )
        optionViewModel.bubbleBackground.setValue(
            ButtonStyler.getDrawable(
                application,
                R.drawable.bubble_to_bottom_left
            )
        )
        optionViewModel.bubbleColor.setValue(linkColor)
        optionViewModel.infoIcon.setValue(
            ButtonStyler.getDrawable(
                application,
                R.drawable.ic_info_white
            )
        )
        optionViewModel.infoColor.setValue(textColor)
    }

    /**
     * Availability wins over selection: a null product is unselectable even when its tab index is
     * selected.
     */
    private fun getTabStyle(productViewModel: ChangeTariffData.Product?, selected: Boolean) =
        when {
            productViewModel == null -> R.style.Talvovio_ChangeTariff_Tab_Unselectable_Text
            selected -> R.style.Talvovio_ChangeTariff_Tab_Selected_Text
            else -> R.style.Talvovio_ChangeTariff_Tab_Text
        }

    /**
     * A configured main background overrides everything else. Otherwise the background is black
     * when the product has neither promotions nor options, and white when it has either. Example:
     * no promotions and one option, without the main background, gives white.
     */
    private fun getMainBackground(
        promotions: List<ChangeTariffData.Promotion>,
        options: List<ChangeTariffData.Option>
    ): Drawable {
        val bgColor =
            if (NetworkUtils.useMainBackground()) R.color.main_bg
            else if (promotions.isEmpty() && options.isEmpty()) android.R.color.black
            else android.R.color.white

        return ColorDrawable(ResourcesCompat.getColor(resources, bgColor, null))
    }

    /**
     * Only the main part is coloured and bold; the additional text follows after a space,
     * unstyled. Example: main "5 GB" and additional "LTE" give "5 GB LTE", with the span covering
     * characters 0 to 4.
     */
    private fun buildBulletText(
        main: String?, color: Int, additional: String?
    ) = SpannableStringBuilder().apply {
        append(main)
        if (!additional.isNullOrEmpty()) {
            append(" ")
            append(additional)
        }
        setSpan(
            ForegroundColorSpan(color),
            0, main?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(
            StyleSpan(Typeface.BOLD),
            0, main?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * A bank account is needed only when the current contract is pre-paid, the selected product is
     * post-paid, and isEligibleForChange is false.
     */
    private fun needsBankAccount(): Boolean {
        val currentProduct = configuratorData.contractType == ContractType.PRE_PAID
        val selectedProduct = selectedProduct.value?.contractType == ContractType.POST_PAID

        val promotionIsApplied = configuratorData.isEligibleForChange

        return currentProduct && selectedProduct && !promotionIsApplied
    }

    sealed class UiEvent {
        data class ShowErrorToast(val message: String) : UiEvent()
    }

    /**
     * Does nothing while a required option group is unsatisfied. Otherwise it opens the
     * bank-account step or the shopping cart and passes a copy of the configurator data holding
     * the current product and both id sets, with empty sets standing in for unset values.
     */
    fun proceedToCheckout(context: Context) {
        if (validator.validate()) {
            val intent = Intent(
                context, if (needsBankAccount())
                    ChangeTariffBankAccountActivity::class.java
                else
                    ChangeTariffShoppingCartActivity::class.java
            ).apply {
                putExtra(
                    "change tariff configurator data",
                    configuratorData.copy(
                        selectedProduct = selectedProduct.value!!,
                        longTermProductOptionIds = longTermProductOptionIds.value ?: mutableSetOf(),
                        flexProductOptionIds = flexProductOptionIds.value ?: mutableSetOf()
                    )
                )
            }
            context.startActivity(intent)
        }
    }

    /**
     * Returns early when there is no link. Otherwise it tracks the call with the tariff name,
     * downloads the PDF, and opens or shares it while loading is shown.
     */
    fun onProductInfoClicked() {
        val link = pibLink.value ?: return
        tracking.trackEvent(
            "tarifwechsel",
            TrackingEventType.Action,
            "Aufruf Produktinformationsblatt",
            mapOf("tarifname" to (selectedProduct.value?.name ?: ""))
        )

        val download = downloadAndShowFileModel
            .downloadFromUrl(URL(if (link.isNotEmpty()) link else "http://"), "pib.pdf", "application/pdf")
            .doOnNext {
                downloadAndShowFileModel.openOrShareFile(it, "application/pdf")
            }
            .withLoading(loading)
            .subscribe(
                { Timber.d("Downloading and opening file successful") },
                {
                    // A failure becomes a toast with the exception message, or the default error
                    // text if the message is null.
                    errorEvents.setValue(
                        UiEvent
                            .ShowErrorToast(
                                it.message ?: resources.getString(R.string.default_error_msg)
                            )
                    )
                }
            )
        // Stores the cancel action so onCleared can stop a download that is still running.
        productInfoDownloads.add { download.unsubscribe() }
    }

    /**
     * Cancels every pending download before the base class is cleared, then empties the list so
     * nothing runs twice.
     */
    override fun onCleared() {
        productInfoDownloads.forEach { it() }
        productInfoDownloads.clear()
        super.onCleared()
    }

    // Fails while any option group has fewer selected options than its minimum
    class RequiredOptionsRule
        : ValidationPredicate<Pair<ChangeTariffData.Product, List<ChangeTariffData.Option>>> {

        // Returns the first group in product order whose positive minimum exceeds the number of
        // selected options carrying that group's id. Groups with a null or zero minimum are
        // skipped, and a null pair has no groups, so it passes. Example: minimum 2 with one
        // matching selected option returns that group.
        private fun findUnsatisfiedGroup(
            productWithOptions: Pair<ChangeTariffData.Product, List<ChangeTariffData.Option>>?
        ): ChangeTariffData.OptionGroup? {
            val product = productWithOptions?.first
            val options = productWithOptions?.second

            product?.optionGroups?.forEach { group ->
                group.minSelectionCount?.takeIf { minSelectionCount ->
                    minSelectionCount > 0
                }?.also { minSelectionCount ->
                    if ((options ?: emptyList()).filter { it.groupId == group.id }.size < minSelectionCount) {
                        return group
                    }
                }
            }

            return null
        }

        // Returns an empty message when every group is satisfied. For an unsatisfied group, the
        // label is the group type's string resource unless that resource is -1, in which case the
        // group name is used.
        fun getErrorMessage(
            productWithOptions: Pair<ChangeTariffData.Product, List<ChangeTariffData.Option>>?,
            resources: Resources
        ): CharSequence {
            val group = findUnsatisfiedGroup(productWithOptions) ?: return ""
            val groupLabel = group.type?.label?.takeIf { it != -1 }?.let { labelId ->
                resources.getString(labelId)
            } ?: group.name

            return resources.getString(
                R.string.change_tariff_option_configurator_error,
                groupLabel ?: ""
            )
        }

        // Valid exactly when no unsatisfied group is found, so the message and the check always
        // agree.
        override fun test(
            source: Field<Pair<ChangeTariffData.Product, List<ChangeTariffData.Option>>>,
            productWithOptions: Pair<ChangeTariffData.Product, List<ChangeTariffData.Option>>?
        ): Boolean = findUnsatisfiedGroup(productWithOptions) == null
    }
}
