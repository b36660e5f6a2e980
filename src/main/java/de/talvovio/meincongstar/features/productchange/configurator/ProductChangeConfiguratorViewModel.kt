/*
 * Backs the product-change configurator screen. It loads the product detail for the productId in
 * the saved state, preselects mandatory or deep-linked options and additional sims, and lets the
 * user toggle options before ordering. Loaded data and selections are state flows keyed in the
 * SavedStateHandle. Derived flows pick either the flex details or the plain details and keep only
 * the selected options, and combineAll folds twelve flows into one
 * ProductChangeConfiguratorUiState. A load starts from init and again on RetryClicked, and a
 * successful load ends by tracking the view. The order click checks the option groups and the bank
 * account, then navigates on with the selection in a Bundle.
 */
package de.talvovio.meincongstar.features.productchange.configurator

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.BankAccountLockedReason
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.download.DownloadAndShowFileRepository
import de.talvovio.meincongstar.core.models.paymentaccount.PaymentAccountRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.util.FlowHelpers
import de.talvovio.meincongstar.core.util.combineAll
import de.talvovio.meincongstar.core.util.combineDerived
import de.talvovio.meincongstar.core.util.deriveState
import de.talvovio.meincongstar.core.util.setValueOnMainThread
import de.talvovio.meincongstar.shared.util.getMutableStateFlow
import de.talvovio.meincongstar.features.productchange.data.ProductChangeDetails.OptionList
import de.talvovio.meincongstar.features.productchange.data.ProductChangeDetails.OptionList.OptionItem
import de.talvovio.meincongstar.features.productchange.data.ProductChangeDetails.SimItem
import de.talvovio.meincongstar.features.productchange.data.ProductChangeRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import obfuscated.Dialog
import obfuscated.DialogButton
import obfuscated.FootnoteItem
import obfuscated.HtmlFormatter
import javax.inject.Inject
import kotlinx.coroutines.Job
import obfuscated.Logger
import obfuscated.ExpiryChecker
import obfuscated.createContractTrackingData
import obfuscated.ProductChangeTracker
import obfuscated.getForTracking

/**
 * savedStateHandle and customerRepository are plain constructor parameters rather than fields, so
 * they are read only while the property initializers run.
 */
internal class ProductChangeConfiguratorViewModel @Inject constructor(
    private val productChangeRepository: ProductChangeRepository,
    private val paymentAccountRepository: PaymentAccountRepository,
    savedStateHandle: SavedStateHandle,
    private val navController: NavController,
    private val downloadAndShowFileRepository: DownloadAndShowFileRepository,
    private val resources: Resources,
    private val tracking: Tracking,
    private val outdatedDataHelper: ExpiryChecker,
    customerRepository: CustomerRepository,
) : ViewModel() {

    /**
     * Holds the download started by the latest openPibLink call, so that a new click cancels the
     * previous download before launching its own.
     */
    private var pibJob: Job? = null

    /**
     * Set to true once a load has finished its preselection, and reset to false by the load's
     * error handler.
     */
    private var isInitialized = false

    /**
     * The dialog on screen, or null for none. It is cleared at the start of each load and by
     * BackClicked and DismissClicked.
     */
    private val dialogState = MutableStateFlow<Dialog<*>?>(null)
    /**
     * One-shot events for the screen. openPibLink puts a ShowErrorToast here when its download
     * fails.
     */
    val eventState = MutableStateFlow<ConfiguratorEvent>(ConfiguratorEvent.None)
    private val isLoading = MutableStateFlow(false)
    private val isRefreshing = MutableStateFlow(false)
    private val isBookable = MutableStateFlow(false)
    /**
     * Becomes true on the first order click and stays true. errorsInConfigurator reports
     * unsatisfied option groups only after that, so no error shows before the user tries to order.
     */
    private val isBookingLaunched = MutableStateFlow(false)

    /**
     * The repository's current product change state is the initial value, stored under the
     * "productsData" key.
     */
    private val productsState = savedStateHandle.getMutableStateFlow(
        "productsData",
        initialValue = productChangeRepository.productChangeState.value
    )

    private val productDetailState = savedStateHandle.getMutableStateFlow(
        "productDetailData",
        initialValue = productChangeRepository.productDetailState.value
    )

    /**
     * The contract being changed. The load requires it to be non-null and reads its type and flex
     * flag.
     */
    private val selectedContract =
        productsState.deriveState { it?.productChangeDetails }

    private val additionalSims = productDetailState.deriveState { it?.additionalSims }

    /**
     * A null productId makes the load navigate up at once.
     */
    private val productId: String? = savedStateHandle.get<String?>("productId")
    private val partnerProductId: String? = savedStateHandle.get<String?>("partnerProductId")
    private var isDeepLink: Boolean = savedStateHandle.get<Boolean>("isDeepLink") ?: false
    /**
     * Option ids to preselect. They are also passed on to the detail fetch.
     */
    private val optionIds: ArrayList<String>? = savedStateHandle.get<ArrayList<String>?>("optionIds")

    /**
     * Ids of the chosen options from every group, changed only through toggleOption. It holds ids
     * for whichever details are shown, flex or plain.
     */
    private val selectedFlexProductOptionIds = savedStateHandle.getMutableStateFlow<Set<String>>(
        "selectedFlexProductOptionIds",
        initialValue = emptySet()
    )

    /**
     * Changed only through toggleSimItem, which keeps at most one item per card id.
     */
    private val selectedAdditionalSims =
        savedStateHandle.getMutableStateFlow< List<SimItem> >(
            "selectedAdditionalSims",
            initialValue = emptyList()
        )

    /**
     * Its initial value comes from computeFlexSelected, which reads isDeepLink, selectedContract
     * and productDetailState. Kotlin runs initializers in declaration order, so this property must
     * stay below those three.
     */
    private val isFlexSelected = savedStateHandle.getMutableStateFlow(
        "isFlexSelected",
        initialValue = computeFlexSelected()
    )

    private val scrollPosition = savedStateHandle.getMutableStateFlow("scrollPosition", 0)

    /**
     * Stays "0" until a successful load sets it from the product detail.
     */
    private val selectedTelephonyAndSmsOptionId = savedStateHandle.getMutableStateFlow(
        "selectedTelephonyAndSmsOptionId",
        initialValue = "0"
    )

    val customer = customerRepository.observeCustomer()

    val paymentInformation =
        productDetailState.deriveState { productDetail -> productDetail?.paymentInformation }

    /**
     * "1" selects the flex tab and sets isTerminationSelected in the UI state. Every load sets it
     * from computeFlexSelected.
     */
    private val selectedTerminationId = savedStateHandle.getMutableStateFlow("selectedTerminationId", "0")

    /**
     * With flex selected, this is the flexDetails nested in the product detail; otherwise it is
     * the detail itself. If flex is selected but flexDetails is null, the details are null.
     */
    private val selectedDetails = isFlexSelected.combineDerived(productDetailState) { isFlexSelected, productDetail ->
        if (isFlexSelected) productDetail?.flexDetails else productDetail
    }

    /**
     * All options of all groups flattened into one list. Each option keeps its groupId, which
     * toggleOption and findUnsatisfiedOption rely on.
     */
    private val selectedOptions = selectedDetails.deriveState { details ->
        details?.optionLists?.flatMap { it.options }
    }

    /**
     * Example: selected ids {a, b} with shown options a and c gives [a]. Ids belonging to the
     * other details drop out of view but stay in the selected set.
     */
    private val visibleOptions =
        selectedOptions.combineDerived(selectedFlexProductOptionIds) { options, selectedIds ->
            options?.filter { it.id in selectedIds }
        }

    /**
     * Recomputed whenever any of the twelve flows emits. The error message comes from the shown
     * option lists together with isBookingLaunched.
     */
    val uiState = combineAll(
        isLoading,
        dialogState,
        isRefreshing,
        visibleOptions,
        scrollPosition,
        selectedContract,
        selectedAdditionalSims,
        selectedTelephonyAndSmsOptionId,
        isBookingLaunched,
        isBookable,
        selectedDetails,
        selectedTerminationId
    ) { isLoading, dialog, isRefreshing, visibleOptions, scrollPosition, selectedContract, selectedAdditionalSims, selectedTelephonyAndSmsOptionId, isBookingLaunched, isBookable, details, selectedTerminationId ->
        ProductChangeConfiguratorUiState(
            isLoading = isLoading,
            errorMessage = errorsInConfigurator(details?.optionLists, isBookingLaunched),
            dialog = dialog,
            details = details,
            isRefreshing = isRefreshing,
            visibleOptions = visibleOptions,
            scrollPosition = scrollPosition,
            isBookable = isBookable,
            selectedContract = selectedContract,
            selectedAdditionalSims = selectedAdditionalSims,
            selectedTelephonyAndSmsOptionId = selectedTelephonyAndSmsOptionId,
            isTerminationSelected = selectedTerminationId == "1",
            hasMissingBankAccount = isBankAccountMissing(),
        )
    }

    /**
     * Returns null until booking has been launched. After that, the first unsatisfied option group
     * picks one of three labels, and the label is put into the configurator error text.
     */
    fun errorsInConfigurator(optionLists: List<OptionList>?, isBookingLaunched: Boolean): String? {
        if (isBookingLaunched) {
            val unsatisfiedOption: OptionList? = findUnsatisfiedOption(optionLists)
            if (unsatisfiedOption != null) {
                // The error label is chosen by the position of the group type in OptionGroupType
                val optionName = resources.getString(
                    when (unsatisfiedOption.groupType.ordinal) {
                        3, 8 -> R.string.option_group_label_error_data
                        7, 10 -> R.string.option_group_label_error_abo
                        else -> R.string.option_group_label_error_product
                    }
                )
                return resources.getString(R.string.product_change_option_configurator_error, optionName)
            }
        }
        return null
    }

    /**
     * Without a productId it only navigates up. Otherwise the whole load runs in a block that
     * FlowHelpers.launchWithLoading ties to isLoading, with onError attached before the job
     * starts.
     */
    fun fetchProductDetailAndHandlePreSelection() {
        if (productId == null) {
            navController.navigateUp()
            return
        }

        val job = FlowHelpers.launchWithLoading(isLoading) {
            coroutineScope {
                dialogState.value = null
                // Throws IllegalArgumentException with the message "Contract not found" when the
                // products state has no change details.
                val selectedContract = requireNotNull(selectedContract.value) { "Contract not found" }

                // True only for a prepaid contract whose products list has an item whose id, or
                // whose partner item's id, equals productId. Example: a prepaid contract with a
                // product whose partnerItem id equals productId yields true, so payment info is
                // fetched first.
                val isPrePaid = selectedContract.type == ProductType.PRE_PAID
                val hasPrePaidProduct = productsState.value?.products?.any {
                    it.id == productId || it.partnerItem?.id == productId
                } ?: false
                val isPreOutOfPostPaid = isPrePaid && hasPrePaidProduct

                // The payment fetch is awaited immediately, so it finishes before the detail fetch
                // starts. Otherwise paymentInfo is null.
                val paymentInfo = if (isPreOutOfPostPaid) {
                    val fetchPaymentInfo = async {
                        paymentAccountRepository.getPaymentInformation()
                    }
                    fetchPaymentInfo.await()
                } else {
                    null
                }

                val fetchDetails = async {
                    productChangeRepository.fetchProductDetail(
                        productId,
                        partnerProductId,
                        optionIds,
                        isDeepLink,
                        selectedContract.isFlexProduct,
                        paymentInfo
                    )
                }
                val productDetail = fetchDetails.await()
                // Stored before the steps below, because the additional sims, the telephony id,
                // computeFlexSelected and the selected options all read the product detail state.
                productDetailState.value = productDetail
                // Only cards of the loaded additional sims whose id is not yet selected are
                // toggled on here, so a repeated load keeps the current selection.
                additionalSims.value?.let { sims ->
                    sims.cards?.forEach { card ->
                        if (selectedAdditionalSims.value.none { it.card.id == card.id }) {
                            toggleSimItem(SimItem(sims, card))
                        }
                    }
                }
                // Falls back to "0" when the detail or its telephony id is null.
                selectedTelephonyAndSmsOptionId.setValueOnMainThread(
                    productDetailState.value?.telephonyAndSmsOptionId ?: "0"
                )
                selectedTerminationId.setValueOnMainThread(
                    if (computeFlexSelected()) "1" else "0"
                )
                // Set before the option loop, because selectedOptions follows isFlexSelected
                // through selectedDetails.
                isFlexSelected.setValueOnMainThread(computeFlexSelected())
                // Mandatory options and options listed in optionIds are selected. In a group with
                // maxSelect 1, each toggle removes the group's other ids, so when two options
                // there qualify, the one later in the list stays.
                selectedOptions.value?.forEach { option ->
                    if ((option.isMandatory
                        || optionIds?.contains(option.id) == true)
                        && option.id !in selectedFlexProductOptionIds.value
                    ) {
                        // Only options not yet selected are toggled, so a repeated load never
                        // removes an option that is already selected.
                        toggleOption(option)
                    }
                }
                isInitialized = true
                // The view is tracked only after a load succeeds.
                trackConfigurator()
            }
        }.apply {
            // Logs the failure and shows an error dialog. Its Retry button reloads, and its Back
            // button clears the dialog and navigates up.
            onError = { throwable ->
                isInitialized = false
                Logger.error(throwable, "Error while starting product change")
                dialogState.value = Dialog.Error(
                    messageResId = R.string.error_dialog_message,
                    primaryAction = DialogButton(action = ProductChangeConfiguratorEvent.RetryClicked),
                    secondaryAction = DialogButton(action = ProductChangeConfiguratorEvent.BackClicked),
                )
            }
        }
        job.start(viewModelScope, false)
    }

    /**
     * Returns the first group with a requiredCount above zero whose visible selected options fall
     * short of it. Example: requiredCount 2 with one visible selected option in that group means
     * the group is returned. Null lists give null.
     */
    fun findUnsatisfiedOption(optionLists: List<OptionList>?): OptionList? =
        optionLists?.firstOrNull { option ->
            val currentlySelectedOptions = visibleOptions.value.orEmpty().count { it.groupId == option.id }

            option.requiredCount > 0
                    && currentlySelectedOptions < option.requiredCount
        }

    /**
     * Looks up an option group, not an option, by id in the shown details, and returns null when
     * those details lack it. toggleOption passes an option's groupId.
     */
    fun findOptionById(optionId: String): OptionList? {
        return selectedDetails.value?.optionLists?.firstOrNull {
            it.id == optionId
        }
    }

    /**
     * True only when a prepaid contract changes to a non-prepaid product and there is neither an
     * IBAN (null or empty) nor a PayPal account. Example: prepaid to postpaid with no IBAN and no
     * PayPal gives true, and the order goes to the bank account step.
     */
    fun isBankAccountMissing(): Boolean {
        return selectedContract.value?.type == ProductType.PRE_PAID
                && productDetailState.value?.productType != ProductType.PRE_PAID
                && paymentInformation.value?.bankAccount?.iban.isNullOrEmpty()
                && paymentInformation.value?.payPalAccount == null
    }

    /**
     * For a deep link, it follows the detail's isPreSelected flag. Otherwise a prepaid contract
     * always gives true. A postpaid contract gives true only when it is a flex product and the
     * detail has flexDetails.
     */
    fun computeFlexSelected(): Boolean {
        return if (isDeepLink) {
            productDetailState.value?.isPreSelected == true
        } else {
            when {
                selectedContract.value?.type == ProductType.PRE_PAID -> true
                selectedContract.value?.type == ProductType.POST_PAID && selectedContract.value?.isFlexProduct == true && productDetailState.value?.flexDetails != null -> true
                else -> false
            }
        }
    }

    /**
     * True only when the account counts as missing under isBankAccountMissing and its lockedReason
     * equals the given reason.
     */
    fun hasBankAccountLockReason(reason: BankAccountLockedReason): Boolean {
        return isBankAccountMissing()
                && paymentInformation.value?.bankAccount?.lockedReason == reason
    }

    /**
     * The title is null when the details or their footnotes are null. The tracked view event then
     * uses "_" in its place.
     */
    fun showFootnotes(items: List<FootnoteItem>) {
        val dialogTitle = selectedDetails.value?.footnotes?.first()?.title

        val args = Bundle().apply {
            putString("fullscreen dialog title", dialogTitle)
            putString("fullscreen dialog content", HtmlFormatter.format(items, false))
            putParcelable("fullscreen dialog tracked view event",
                Tracking.ViewEvent(tracking.contentGroups + listOf("fussnote", dialogTitle ?: "_") ))
        }

        navController.navigate("full_screen_dialog", args)
    }

    /**
     * Removes an equal item if one is present. Otherwise it adds the item only if no selected item
     * has the same card id. Example: with card X already selected under other sims, toggling a new
     * SimItem for card X changes nothing.
     */
    fun toggleSimItem(contract: SimItem) {
        val currentSelectedDataContracts = selectedAdditionalSims.value.toMutableList()
        when {
            !currentSelectedDataContracts.contains(contract) -> {
                //Additional sims with the same id are not allowed
                if (currentSelectedDataContracts.none { it.card.id == contract.card.id }) {
                    currentSelectedDataContracts.add(contract)
                }
            }

            else -> currentSelectedDataContracts.remove(contract)
        }
        selectedAdditionalSims.setValueOnMainThread(currentSelectedDataContracts)
    }

    /**
     * An option is removed only when its group is in the shown details and is not required, so
     * options of required or unknown groups stay selected. When an option is added to a group with
     * maxSelect 1, every other id of that group is removed. Example: with group options a, b, c
     * and {b} selected, toggling a gives {a}.
     */
    fun toggleOption(option: OptionItem) {
        val flow = selectedFlexProductOptionIds
        val currentSelectedOptions = flow.value.toMutableSet()
        val currentOptionId = option.id
        val groupId = option.groupId

        when {
            currentSelectedOptions.contains(currentOptionId) -> {
                val optionGroup = findOptionById(groupId)
                if (optionGroup != null && !optionGroup.isRequired) {
                    currentSelectedOptions.remove(option.id)
                    flow.setValueOnMainThread(currentSelectedOptions)
                }
            }

            else -> {
                currentSelectedOptions.add(currentOptionId)

                val currentSignInGroupItem = findOptionById(groupId)
                if (currentSignInGroupItem != null
                    && currentSignInGroupItem.maxSelect == 1
                ) {
                    val currentlySelectedInSameGroup =
                        currentSignInGroupItem.options.map { it.id } - currentOptionId

                    currentSelectedOptions.removeAll(currentlySelectedInSameGroup.toSet())
                }

                flow.setValueOnMainThread(currentSelectedOptions)
            }
        }
    }

    /**
     * Builds the view-tracking data from the shown details. The duration is 1 when flex is
     * selected or the target is prepaid, and 24 otherwise.
     */
    fun trackConfigurator() {
        val productDetails = selectedDetails.value
        val isPostPaid = selectedContract.value?.type == ProductType.POST_PAID
        val isFlexSelected = isFlexSelected.value

        val contractName = productDetails?.productName.getForTracking(productDetails?.productType)
        val contractDuration =
            if (!isFlexSelected && productDetails?.productType != ProductType.PRE_PAID) 24 else 1
        // Example: 20.0 monthly over 24 months gives a total of 480.0 and a net total of 20 / 1.19
        // × 24 ≈ 403.36. A missing price counts as 0.0.
        val monthlyPrice = productDetails?.monthlyPrice ?: 0.0
        // Prices are gross, with 19 % VAT; the product details carry no activation fee.
        val monthlyPriceNet = monthlyPrice / 1.19
        val activationFee = 0.0
        val tags = listOf("vertrag", "tarifwechsel", "konfigurator")
        val data = ProductChangeTracker.createContractTrackingData(
            "view",
            listOf(productDetails?.productCode.orEmpty()),
            isPostPaid,
            listOf(contractName),
            listOf(productDetails?.productName.orEmpty()),
            listOf(contractDuration),
            listOf(monthlyPrice * contractDuration),
            listOf(monthlyPrice),
            listOf(monthlyPriceNet * contractDuration),
            listOf(activationFee),
        )

        tracking.trackViewEvent(tags, data)
    }

    /**
     * A null URL does nothing. coroutineScope waits for the launched download, so isLoading covers
     * the download, and a download failure propagates to onError.
     */
    fun openPibLink(pibUrl: String?) {
        pibUrl?.let { url ->
            val job = FlowHelpers.launchWithLoading(isLoading) {
                coroutineScope {
                    tracking.trackEventWithDetails(
                        "weblink_clicked",
                        "weblink_produktinformationsblatt",
                        listOf(url),
                        TrackingEventType.Action
                    )
                    pibJob?.cancel()
                    pibJob = launch {
                        downloadAndShowFileRepository.downloadAndOpenFile(url, "pib.pdf")
                    }
                }
            }.apply {
                // Shows the throwable's message, or the default error string when the message is
                // null.
                onError = { throwable ->
                    eventState.value = ConfiguratorEvent.ShowErrorToast(
                        throwable.message ?: resources.getString(R.string.default_error_msg)
                    )
                }
            }
            job.start(viewModelScope, false)
        }
    }

    /** The tab shown: "0" the contract with minimum term, "1" the flex one. */
    val currentTab: StateFlow<String> get() = selectedTerminationId

    /**
     * RetryClicked runs the whole load again. Its preselection only adds options that are missing,
     * so it keeps the current choices.
     */
    fun handleEvent(event: ProductChangeConfiguratorEvent) {
        when (event) {
            ProductChangeConfiguratorEvent.RetryClicked -> fetchProductDetailAndHandlePreSelection()
            ProductChangeConfiguratorEvent.BackClicked -> {
                dialogState.value = null
                navController.navigateUp()
            }
            ProductChangeConfiguratorEvent.DismissClicked -> dialogState.value = null
            ProductChangeConfiguratorEvent.OrderClicked -> onOrderClicked()
            is ProductChangeConfiguratorEvent.OptionClicked -> toggleOption(event.option)
        }
    }

    /**
     * The order button: with an option group left unsatisfied the error shows; a bank account
     * that is locked or being changed shows its dialog; else the shopping cart opens (the bank
     * account step first where a prepaid contract changes to a contract without a bank account).
     */
    private fun onOrderClicked() {
        // Set before the checks, so the option error appears even when this click returns early.
        isBookingLaunched.value = true
        if (findUnsatisfiedOption(selectedDetails.value?.optionLists) != null) return
        if (hasBankAccountLockReason(BankAccountLockedReason.CURRENTLY_CHANGING) ||
            hasBankAccountLockReason(BankAccountLockedReason.PERMANENTLY_LOCKED)
        ) {
            dialogState.value = Dialog.Error(
                messageResId = R.string.product_change_bank_account_error_pop_up_title,
                primaryAction = DialogButton(action = ProductChangeConfiguratorEvent.DismissClicked),
            )
            return
        }
        // A missing bank account routes to the bank account step; otherwise the order goes to the
        // shopping cart.
        val route = if (isBankAccountMissing()) "product_change_bank_account" else "product_change_shopping_cart"
        // The "0" id (no option) is not forwarded.
        val selectedOptions = ArrayList(selectedFlexProductOptionIds.value).apply { remove("0") }
        navController.navigate(route, Bundle().apply {
            putString("productName", selectedDetails.value?.productName)
            putBoolean("isFlexSelected", isFlexSelected.value)
            putStringArrayList("selectedOptionIds", selectedOptions)
            // The list is copied into an ArrayList, which putParcelableArrayList requires, so
            // SimItem must be Parcelable.
            putParcelableArrayList("selectedAdditionalSims", ArrayList(selectedAdditionalSims.value))
        })
    }

    /**
     * Declared after every property, so all fields are initialized when the first load starts
     * during construction.
     */
    init {
        fetchProductDetailAndHandlePreSelection()
    }

    /**
     * None is the initial event. ShowErrorToast carries the message text and an index that
     * defaults to -1.
     */
    sealed class ConfiguratorEvent {
        data class ContactTalvovio(val url: String) : ConfiguratorEvent()

        data object None : ConfiguratorEvent()

        data class ShowErrorToast(val message: String, val index: Int = -1) : ConfiguratorEvent()
    }

    companion object
}
