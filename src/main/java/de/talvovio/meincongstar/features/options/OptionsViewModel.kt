/*
 * Backs the options screen. Six state flows (option groups, contract, selected page, multi-SIM
 * flag, loading flag and error dialog) are folded into one uiState. reloadData fetches the option
 * groups and the contract at the same time. It may then turn an option id taken from the saved
 * state straight into a checkout event. One-off navigation and toast requests go out through
 * nextAction, which the screen sets back to Loading after handling each one.
 */
package de.talvovio.meincongstar.features.options

import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.collectIn
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.mapState
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import de.talvovio.meincongstar.features.options.checkout.CheckoutData
import de.talvovio.meincongstar.shared.domain.AvailableOption
import de.talvovio.meincongstar.shared.domain.BookedOption
import obfuscated.BookedOptionFilter
import obfuscated.ContractDetails
import obfuscated.DialogButton
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.OptionComparator
import obfuscated.StateFilters
import androidx.lifecycle.LiveData
import rx.android.schedulers.AndroidSchedulers
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.shared.util.asLiveData
import androidx.lifecycle.viewModelScope

class OptionsViewModel @Inject internal constructor(
    private val selectedContractRepository: SelectedContractRepository,
    private val optionGroupsModel: OptionGroupsModel,
    private val savedStateHandle: SavedStateHandle,
    contractModel: ContractModel
) : ViewModel() {

    /** The classic screen's layout: the mixer for a contract whose product is presented as a mixer, else the tabs. */
    val variant: LiveData<OptionsVariant> = contractModel.getCurrentContractObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .map { if (it.product.presentation.isMixer()) OptionsVariant.MIXER else OptionsVariant.CLASSIC }
        .asLiveData(resubscribe = true)

    /**
     * Set to true for the whole run of reloadData and reset in its finally block, so a failed
     * reload never leaves the screen stuck in Loading.
     */
    private val isLoading = MutableStateFlow(false)
    /**
     * Written by the screen or by reloadData; it may exceed the page count, because uiState clamps
     * it instead of this flow.
     */
    val selectedIndex = MutableStateFlow(0)

    /**
     * Stays null until a reload completes without error, and while it is null the progress state
     * is Idle.
     */
    val contract = MutableStateFlow<ContractDetails?>(null)
    /**
     * False while there is no contract or its addSimCardAllowed is null.
     */
    private val showAddMultiSim = mapState({ it?.addSimCardAllowed ?: false }, contract)

    /**
     * Cleared at the start of each reload; a non-null value outranks every other progress state in
     * uiState.
     */
    private val dialogState = MutableStateFlow<ContentState.ErrorState<*>?>(null)

    /**
     * Null until groups are loaded; reloadData and showCheckout read its current value directly.
     */
    val optionGroups = optionGroupsModel.getOptionGroupsFlow()

    /**
     * Each page keeps only booked options passing BookedOptionFilter, sorted by OptionComparator,
     * and available options passing StateFilters.
     */
    val uiState = combineStates(
        optionGroups,
        contract,
        selectedIndex,
        showAddMultiSim,
        isLoading,
        dialogState
    ) { groups, contract, index, addMultiSim, isLoading, dialogState ->

        val recommendationGroups =
            groups?.map { RecommendationUiState.BookedOptionsPage(it, it.bookedOptions.filter(BookedOptionFilter).sortedWith(OptionComparator()), it.availableOptions.filter(StateFilters)) }
                ?: emptyList()

        // Example: with 3 pages, max is 2, so a stored index of 5 becomes 2; with no pages,
        // lastIndex is -1, so the position is -1.
        val max = recommendationGroups.lastIndex
        val position = index.coerceAtMost(max)

        // Precedence runs error dialog, then loading, then Idle while groups or contract are
        // missing, otherwise Empty.
        RecommendationUiState(
            progressState = dialogState ?: if (isLoading) {
                ContentState.Loading<UiEvent>(false)
            } else if (groups == null || contract == null) {
                ContentState.Idle
            } else {
                ContentState.Empty
            },
            pages = recommendationGroups,
            selectedPageIndex = position,
            showMultiSim = addMultiSim
        )
    }

    /**
     * Starts with Loading, the idle value the screen writes back after each action.
     */
    val nextAction = MutableStateFlow<NextAction>(NextAction.Loading)

    /**
     * Reacts only to a loaded but empty list; null (not yet loaded) leaves nextAction unchanged.
     */
    init {
        optionGroups.collectIn(viewModelScope) {
            if (it?.isEmpty() == true) {
                nextAction.update {
                    NextAction.ShowNoOptions
                }
            }
        }
    }

    /**
     * A failure in either async child cancels the surrounding coroutineScope, which rethrows into
     * the catch below.
     */
    fun reloadData(forceReload: Boolean = true) {
        viewModelScope.launch {
            try {
                dialogState.value = null
                isLoading.value = true
                coroutineScope {
                    // Passes 0 when forceReload is true and 3600 otherwise.
                    val j1 = async { optionGroupsModel.updateOptionGroups(if (forceReload) 0 else 3600) }
                    val j2 = async { selectedContractRepository.getContractById(0) }
                    j1.join()
                    val contract = j2.await()
                    // Read only after j1 has finished, so the lookup below sees the groups from
                    // this reload run.
                    val groups = optionGroups.value ?: emptyList()
                    if (groups.isNotEmpty()) {
                        val availableOptions = groups.flatMap { it.availableOptions }
                        // An option passed in the navigation arguments opens its checkout directly
                        val optionId = savedStateHandle.get<String>("optionId")
                        if (!optionId.isNullOrEmpty()) {
                            // Only the first id counts: "a,b" selects "a".
                            val firstOptionId = optionId.split(",").first()
                            val availableOption = availableOptions.firstOrNull {
                                // Uses the same StateFilters check as the pages, so an option
                                // hidden on screen cannot be opened here.
                                it.id == firstOptionId && StateFilters(it)
                            }
                            if (availableOption == null) {
                                nextAction.value = NextAction.ShowFailureToast(R.string.option_not_available)
                            } else {
                                // Switches to the page of the option's group; -1 (no match) keeps
                                // the current page but still opens checkout.
                                val groupIndex = groups.indexOfFirst { it.groupType == availableOption.groupType }
                                if (groupIndex >= 0) {
                                    selectedIndex.value = groupIndex
                                }
                                showCheckout(contract, availableOption)
                            }
                        }
                    }
                    // The contract is published only after any checkout event has been emitted, so
                    // the content state stays Loading until this point.
                    this@OptionsViewModel.contract.value = contract
                }
            } catch (e: Exception) {
                // Any exception turns into a dialog whose positive button retries through
                // UiEvent.ReloadData.
                dialogState.value = ContentState.ErrorState(
                    positiveButton = DialogButton(action = UiEvent.ReloadData),
                    negativeButton = DialogButton(action = UiEvent.Dismiss)
                )
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Looks up the booked options of the option's group. A missing group, or groups not yet
     * loaded, make checkNotNull throw, and like any other exception here this ends in a logged
     * error and a generic toast instead of navigation.
     */
    fun showCheckout(contract: ContractDetails, availableOption: AvailableOption) {
        try {
            val bookedOptions = checkNotNull(
                optionGroups.value?.find { it.groupType == availableOption.groupType }?.bookedOptions
            )
            val checkoutData = createCheckoutData(
                availableOption,
                bookedOptions,
                contract.product.informationSheetUrl
            )
            nextAction.value = NextAction.NavigateToConfirmOrder(checkoutData)
        } catch (e: Exception) {
            Logger.e(
                e,
                "Unable to show checkout screen for available option with id '${availableOption.id}'"
            )
            nextAction.value = NextAction.ShowFailureToast(R.string.error_generic_msg)
        }
    }

    /**
     * One-off requests to the screen; the data classes carry what the target screen or toast
     * needs.
     */
    sealed class NextAction {
        object NavigateBack : NextAction()
        object Loading : NextAction()
        object ShowNoOptions : NextAction()
        object OpenAddOption : NextAction()

        data class NavigateToBookedOptionDetails(val bookedOption: BookedOption) : NextAction()
        data class NavigateToConfirmOrder(val checkoutData: CheckoutData) : NextAction()
        data class ShowFootnote(val availableOption: AvailableOption) : NextAction()
        data class ShowFailureToast(val messageResId: Int) : NextAction()
    }

}
