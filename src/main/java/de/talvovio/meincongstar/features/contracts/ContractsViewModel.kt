/*
 * Drives the contract selection screen by loading contract summaries through contractModel into
 * contractsData, from which the item lists, header text and binding fields are derived, split into
 * cancellable (administrable) and non-cancellable contracts. A deep-link contract id and two
 * flags, read once from saved state, decide which contract is marked as suggested and where
 * navigation goes after a load or a selection. Selecting a contract clears contract-related data,
 * then sets the active contract, then reads its product, and reports the outcome through a
 * callback. Outcomes reach the UI as one-shot uiEvents and navigationEvents, which viewActions
 * merges into a single action stream. Each new request replaces its stored Rx subscription, and
 * onCleared ends both.
 */
package de.talvovio.meincongstar.features.contracts

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.injection.ViewModelInject
import de.talvovio.libs.navigation.NavController
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.MutableLiveValue as ValueLiveData
import de.talvovio.livedata.combineLatest
import de.talvovio.livedata.map
import de.talvovio.livedata.mapLiveData as transform
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.avatar.AvatarModel
import de.talvovio.meincongstar.core.ui.injection.qualifiers.Date
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.domain.Product
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import de.talvovio.meincongstar.features.contracts.mars.ContractSummary
import de.talvovio.meincongstar.shared.ui.ItemAdapter
import de.talvovio.meincongstar.shared.util.BindableField
import de.talvovio.meincongstar.shared.util.asLiveData
import de.talvovio.meincongstar.shared.util.updateProgressDelayed
import org.threeten.bp.format.DateTimeFormatter
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import toRxObservable

class ContractsViewModel @ViewModelInject constructor(
    private val resources: Resources,
    private val contractModel: ContractModel,
    private val wipeDataModel: WipeDataModel,
    private val avatarModel: AvatarModel,
    @Date private val dateTimeFormatter: DateTimeFormatter,
    systemDataStore: SystemDataStore,
    private val navController: NavController,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), ItemAdapter.ItemClickListener<ContractItemViewModel> {

    /**
     * Holds the running contracts load, which loadContracts unsubscribes before starting a new one
     * so only the latest load updates the screen.
     */
    private var loadSubscription: Subscription? = null
    /**
     * Holds the running selection chain, which selectContract replaces on each call.
     */
    private var selectSubscription: Subscription? = null

    /**
     * Null until the first load result arrives, because a load result with no data is stored as an
     * empty list, never null.
     */
    private val contractsData = ValueLiveData<List<ContractSummary>?>(null)

    /**
     * Read once at construction; a null or empty value turns off all suggestion handling in
     * isSuggestedContract.
     */
    private val deepLinkContractId: String? = savedStateHandle.get("DEEP_LINK_SUGGESTED_CONTRACT_ID")
    private val autoSelectSingleActiveContract =
        savedStateHandle.get<Boolean>("AUTO_SELECT_SINGLE_ACTIVE_CONTRACT") ?: false
    private val closeAppOnBackNavigation =
        savedStateHandle.get<Boolean>("CLOSE_APP_ON_BACK_NAVIGATION") ?: false

    val isCloseAppOnBackNavigation
        get() = closeAppOnBackNavigation

    /**
     * True once any loaded contract is the suggested one; a null list or no deep-link id gives
     * false.
     */
    val contractSuggestionText = contractsData.transform { contractList ->
        contractList?.any { it.isSuggestedContract() == true } ?: false
    }
    val errorState = ValueLiveData(false)
    /**
     * Combined with contractsData below so the selected marker follows changes of the active
     * contract without a reload.
     */
    private val selectedContractIdRx = systemDataStore.getActiveContractFlow().asLiveData(true)
    /**
     * Keeps cancellable contracts only, with the suggested one first: its sort key is false and
     * all others are true, and stable sorting keeps load order for the rest. For example, A
     * (active) and B (suggested) come out as B, A, with A marked selected unless the screen closes
     * the app on back.
     */
    val administrableContractItems = combineLatest(contractsData, selectedContractIdRx) { contracts, activeContractId ->
        (contracts?.filter { it.isCancellable }?.sortedBy { !(it.isSuggestedContract() ?: false) }
            ?: emptyList()).map {
            ContractItemViewModel(
                resources,
                it,
                dateTimeFormatter,
                activeContractId == it.id && !closeAppOnBackNavigation,
                avatarModel,
                it.isSuggestedContract(),
                contracts.hasSuggestedContract()
            )
        }
    }
    /**
     * Non-cancellable items are never selected or suggested, and their last flag only says whether
     * any deep-link id was given.
     */
    val otherContractItems = contractsData.transform {
        (it?.filter { !it.isCancellable }?.map {
            ContractItemViewModel(
                resources,
                it,
                dateTimeFormatter,
                false,
                avatarModel,
                false,
                !deepLinkContractId.isNullOrEmpty()
            )
        } ?: emptyList()) as List<ContractItemViewModel>
    }

    /**
     * Null-safe check, so a null list or a missing deep-link id both give false.
     */
    private fun List<ContractSummary>?.hasSuggestedContract() =
        this?.any { it.isSuggestedContract() == true } ?: false

    /**
     * Three-valued: null without a deep-link id, otherwise true only for the cancellable contract
     * whose id matches it.
     */
    private fun ContractSummary.isSuggestedContract() = if (deepLinkContractId.isNullOrEmpty()) null else (deepLinkContractId == id && this.isCancellable)

    /**
     * An empty administrable list switches the header to the text for only non-administrable
     * contracts.
     */
    val otherContractsHeaderTextResId =
        administrableContractItems.map {
            if (it.isEmpty())
                R.string.contracts_header_title_only_not_administrable_contracts
            else
                R.string.contracts_header_title_others
        }

    sealed class ViewEvent {
        data class ContractSelectionError(val contractId: String) : ViewEvent()
        object LoadError : ViewEvent()
        object EmptyContracts : ViewEvent()
        object ContractsAvailable : ViewEvent()
    }

    val refreshing = ValueLiveData(false)

    val uiEvents = LiveEvent<ViewEvent>()

    /**
     * Paths used here are "/dashboard", ".." for going back, and "contract_details" with the id in
     * the bundle.
     */
    data class NavigationEvent(val path: String, val arguments: Bundle? = null)

    val navigationEvents = LiveEvent<NavigationEvent>()

    fun chooseContractAndNavigate(contractId: String) {
        selectContract(
            contractId,
            callback = { e, product ->
                if (e == null) {
                    Timber.d("Contract Selected: %s", contractId)

                    navigateAfterSelection(contractId)
                } else {
                    uiEvents.value = ViewEvent.ContractSelectionError(contractId)
                }
            })
    }

    /**
     * Skips the wipe-and-switch chain for a contract that is already active.
     */
    private fun navigateOrChooseContract(contractId: String) {
        // An already active contract needs no new selection
        if (contractId == contractModel.getCurrentContract()?.id) {
            navigateAfterSelection(contractId)
        } else {
            chooseContractAndNavigate(contractId)
        }
    }

    private fun navigateAfterSelection(contractId: String) {

        // A back stack of size one means this screen is the only entry, so going back would leave
        // nothing to show.
        if (navController.currentBackStack.size == 1) {
            // We are on the root level of the nav graph,
            // so we navigate to the dashboard instead of going back.
            navigationEvents.value = NavigationEvent("/dashboard")
        } else {
            // For example, if a deep link suggested C and the user picked A, this goes to the
            // dashboard, while picking C goes back.
            if (deepLinkContractId != null && deepLinkContractId != contractId) {
                // If a contract suggestion by a deep link was performed but
                // the selected contract isn't the suggested one,
                // we also go to dashboard.
                navigationEvents.value = NavigationEvent("/dashboard")
            } else {
                // In any other case, we can return back
                navigationEvents.value = NavigationEvent("..")
            }
        }
    }

    private fun navigateToContractDetails(contractId: String) {
        // viewActions reads the "contract id" key to tell details navigation from the other
        // navigation events.
        navigationEvents.value = (NavigationEvent("contract_details", Bundle().apply {
            putString("contract id", contractId)
        }))
    }

    fun loadContracts() {

        // Discard previous load requests
        loadSubscription?.unsubscribe()

        // Work runs on the IO scheduler, and results arrive on the main thread because LiveData
        // values are set directly there.
        loadSubscription = contractModel.contracts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { resource ->

                    val contracts = resource.data ?: emptyList()

                    // Only update the data if something has changed
                    if (contracts != contractsData.value || resource.error != null) {

                        contractsData.value = contracts

                        val cancellableContracts = contracts.filter { it.isCancellable }
                        val currentActiveContractId = contractModel.getCurrentContract()?.id

                        // Branch order matters: an error wins over auto-selection, and
                        // auto-selection wins over deep-link navigation.
                        if (resource.error != null) {
                            errorState.value = true
                            uiEvents.value = ViewEvent.LoadError
                        } else if (autoSelectSingleActiveContract && cancellableContracts.size == 1) {
                            // checkNotNull throws if that single contract has no id.
                            navigateOrChooseContract(checkNotNull(cancellableContracts.first().id))
                        } else if (deepLinkContractId != null && deepLinkContractId == currentActiveContractId) {
                            navigateAfterSelection(deepLinkContractId)
                        } else {
                            errorState.value = false
                            // Dismisses any previous error and tells the UI whether the loaded
                            // list is empty.
                            uiEvents.value = (
                                if (contracts.isEmpty()) {
                                    ViewEvent.EmptyContracts
                                } else {
                                    ViewEvent.ContractsAvailable
                                }
                            )
                        }
                    }

                }, {

                    // Request error
                    errorState.value = true
                    // An error from the stream itself ends this subscription, so only retry or
                    // another loadContracts call starts loading again.
                    uiEvents.value = ViewEvent.LoadError
                }
            )
    }

    /**
     * A selected item only navigates, an active but unselected item is selected first, and any
     * other item opens its details.
     */
    override fun onItemClick(view: View, position: Int, item: ContractItemViewModel) {
        val contractId = item.contractId

        if (item.isSelected) {
            navigateAfterSelection(contractId)
        } else if (item.isActive) {
            chooseContractAndNavigate(contractId)
        } else {
            navigateToContractDetails(item.contractId)
        }
    }

    fun onResumeReload() {
        // The flag suppresses only this one resume, and it is reset right after, so the next
        // resume reloads again.
        if (savedStateHandle.get<Boolean?>("SUPPRESS_RELOADING_CONTRACTS") != true) {
            reloadContractsAfterDelay()
        }
        savedStateHandle.set("SUPPRESS_RELOADING_CONTRACTS", false)
    }

    /**
     * Clears the contract cache and updates the contracts while showing the refreshing state.
     */
    fun reloadContractsAfterDelay() {
        // The cache is cleared first so updateData fetches fresh data, whose results reach the
        // screen through the contracts stream in loadContracts.
        contractModel.clearContractHttpCache()
        contractModel.updateData().updateProgressDelayed(refreshing, 1000).subscribe {
            // Event handled via live data
        }
    }

    fun selectContract(contractId: String, callback: (Throwable?, Product?) -> Unit) {

        // An unknown id, or no loaded list yet, returns without invoking the callback, so neither
        // navigation nor an error event follows.
        val contract = contractsData.value?.firstOrNull { it.id == contractId } ?: return

        // Discard previous select requests
        selectSubscription?.unsubscribe()

        // The wipe receives the id that was active before the switch, since setActiveContract only
        // runs after the wipe completes through andThen.
        var product: Product? = null

        // First wipe out old data, then set the new contract.
        selectSubscription = suspend { wipeDataModel.clearContractRelatedData(contractModel.getActiveContractId(), contractId) }.toRxObservable(viewModelScope).toCompletable()
            .andThen(contractModel.setActiveContract(contract))
            .observeOn(AndroidSchedulers.mainThread())
            .updateProgressDelayed(refreshing, 1000)
            .subscribe(
                {
                    // After the switch, reads the current contract's product once through first().
                    contractModel.getCurrentContractObservable()
                        .map { it.product }
                        .first()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                        .doOnCompleted {
                            // onNext runs before onCompleted, so the product stored from onNext is
                            // passed here.
                            callback.invoke(null, product)
                        }

                        .subscribe(
                            { product = it },
                            {
                                // An error while reading the product reaches the callback with
                                // whatever product was stored before, possibly null.
                                callback.invoke(it, product)
                            })

                }, {
                    // An error in the wipe or the activation reaches the callback with a null
                    // product.
                    callback.invoke(it, product)
                }
            )
    }

    override fun onCleared() {
        super.onCleared()

        loadSubscription?.unsubscribe()
        selectSubscription?.unsubscribe()

        // Stops animations only on the items the lists currently hold.
        administrableContractItems.value?.forEach {
            it.cancelAnimations()
        }
        otherContractItems.value?.forEach {
            it.cancelAnimations()
        }
    }

    // The contract list activity's form (ContractsActivity and its ContractsBinding): its view
    // actions follow the events above, its lists and fields the loaded contracts.
    sealed class ViewAction {
        data class ShowContractError(val contractId: String) : ViewAction()
        data class OpenContractDetails(val contractId: String) : ViewAction()
        object Finish : ViewAction()
        object DismissDialogs : ViewAction()
        object ShowErrorDialog : ViewAction()
        object NavigateToDashboard : ViewAction()
    }

    /**
     * Any ViewEvent other than the two error events becomes DismissDialogs, and every navigation
     * event without a "contract id" argument, including "..", becomes NavigateToDashboard.
     */
    val viewActions: LiveData<ViewAction> = MediatorLiveData<ViewAction>().apply {
        addSource(uiEvents) { event ->
            value = when (event) {
                is ViewEvent.ContractSelectionError -> ViewAction.ShowContractError(event.contractId)
                ViewEvent.LoadError -> ViewAction.ShowErrorDialog
                else -> ViewAction.DismissDialogs
            }
        }
        addSource(navigationEvents) { event ->
            value = event.arguments?.getString("contract id")?.let { ViewAction.OpenContractDetails(it) }
                ?: ViewAction.NavigateToDashboard
        }
    }

    /**
     * A null name or status becomes an empty string in each ContractItem.
     */
    val primaryContracts = contractsData.transform { contracts ->
        contracts.orEmpty().filter { it.isCancellable }.map { ContractItem(it.name.orEmpty(), it.status?.name.orEmpty()) }
    }
    val secondaryContracts = contractsData.transform { contracts ->
        contracts.orEmpty().filterNot { it.isCancellable }.map { ContractItem(it.name.orEmpty(), it.status?.name.orEmpty()) }
    }

    /**
     * Copies every refreshing value into the bindable field through observeForever.
     */
    @get:JvmName("getIsLoading")
    val isLoading = BindableField(false).also { field -> refreshing.observeForever { field.value = it } }
    /**
     * Snapshots for binding, which are empty while the item stream has no value.
     */
    val contracts: List<ContractItemViewModel> get() = administrableContractItems.value.orEmpty()
    val archivedContracts: List<ContractItemViewModel> get() = otherContractItems.value.orEmpty()
    val emptyText: Int get() = R.string.no_contracts_title
    /**
     * Falls back to the "others" header until the header mapping has produced a value.
     */
    val titleText: Int get() = otherContractsHeaderTextResId.value ?: R.string.contracts_header_title_others

    fun retry() = loadContracts()

    /**
     * Overload without a callback that selects the contract and then navigates.
     */
    fun selectContract(contractId: String) = chooseContractAndNavigate(contractId)

    companion object {
        const val DEFAULT_VISIBLE_ITEMS = 8
    }
}
