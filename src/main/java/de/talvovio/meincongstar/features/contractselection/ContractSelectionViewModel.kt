/*
 * Backs a contract selection screen: contract summaries posted into contractsLiveData are split
 * into administrable and other item lists. Those lists are combined with the stored selected
 * contract id and with an optional deep-link suggestion read from saved state. An item click
 * either finishes at once, selects and loads a contract through selectedContractRepository, or
 * posts navigation to an order status web page or to contract details. Navigation and dialogs
 * leave the view model only as posts to navigationEvents and dialogEvents. subscribeToChanges must
 * be called before contractsLiveData gets filled, and refreshModel requests a reload whose
 * failures surface as LoadingContractsFailed.
 */
package de.talvovio.meincongstar.features.contractselection

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.livedata.combineWith
import de.talvovio.livedata.mapNonNull
import de.talvovio.livedata.transform
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.models.avatar.AvatarModel
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import androidx.lifecycle.asLiveData
import obfuscated.ContractDetails
import de.talvovio.meincongstar.core.ui.databinding.DataBindingAdapter
import de.talvovio.meincongstar.core.ui.injection.qualifiers.Date
import de.talvovio.meincongstar.core.util.createActionWithProgress
import de.talvovio.meincongstar.features.contractselection.ContractSelectionViewModel.ContractSelectionEvent.ContractSelectionError
import de.talvovio.meincongstar.features.contractselection.ContractSelectionViewModel.ContractSelectionEvent.LoadingContractsFailed
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import obfuscated.ContractSummary
import obfuscated.Logger
import de.talvovio.livedata.MutableLiveValue
import obfuscated.NavOptions
import obfuscated.NavRequest
import obfuscated.NavRoute
import obfuscated.PopUpTo
import obfuscated.combine
import com.hadilq.liveevent.LiveEvent

/**
 * Also serves as the click listener for the item lists bound through DataBindingAdapter.
 */
internal class ContractSelectionViewModel @Inject constructor(
    val resources: Resources,
    val contractSummariesRepository: ContractSummariesRepository,
    val selectedContractRepository: SelectedContractRepository,
    val wipeDataModel: WipeDataModel,
    val avatarModel: AvatarModel,
    @Date val dateTimeFormatter: DateTimeFormatter,
    val systemDataStore: SystemDataStore,
    val navController: NavController,
    val savedStateHandle: SavedStateHandle
) : ViewModel(), DataBindingAdapter.OnItemClickListener<ContractItemViewModel> {

    /**
     * Null until the first contract list arrives from SubscribeToChangesCollector; the derived
     * item lists turn null into an empty list.
     */
    val contractsLiveData = MutableLiveValue<List<ContractSummary>?>(null)
    /**
     * Null when the screen was opened without a suggested contract.
     */
    val deepLinkSuggestedContractId: String? = savedStateHandle.get("DEEP_LINK_SUGGESTED_CONTRACT_ID")
    /**
     * A missing saved-state key defaults to false, for this flag and for closeAppOnBackNavigation.
     */
    val autoSelectSingleActiveContract =
        savedStateHandle.get<Boolean>("AUTO_SELECT_SINGLE_ACTIVE_CONTRACT") ?: false
    val closeAppOnBackNavigation =
        savedStateHandle.get<Boolean>("CLOSE_APP_ON_BACK_NAVIGATION") ?: false

    /**
     * True only when the list holds an administrable contract whose id matches a non-empty
     * deep-link suggestion.
     */
    val showContractSuggestionText = contractsLiveData.transform(null, true) {
        it.containsPreselectedContract()
    }
    val isLoading: MutableLiveValue<Boolean> = MutableLiveValue(false)

    private val selectedContractIdLiveData =
        systemDataStore.selectedContractIdState.asLiveData()
    /**
     * Read once at construction, so that finish can tell whether the selection changed while the
     * screen was open.
     */
    val initialSelectedContractId = systemDataStore.getSelectedContractId()

    /**
     * Recomputed whenever the contract list or the stored selected id changes. Only administrable
     * contracts appear here. An item is marked selected when its id matches the stored id, unless
     * closeAppOnBackNavigation is set.
     */
    val administrableContractItemViewModels =
        contractsLiveData.combineWith(selectedContractIdLiveData) { contracts, selectedContractId: String ->
            contracts
                ?.filter { it.canBeAdministered() }
                // Deep-linked contract first
                ?.sortedByDescending { isDeepLinkedContract(it) == true }
                ?.map {
                    ContractItemViewModel(
                        resources,
                        it,
                        dateTimeFormatter,
                        (it.id == selectedContractId) && !closeAppOnBackNavigation,
                        avatarModel,
                        isDeepLinkedContract(it),
                        contracts.containsPreselectedContract()
                    )
                }
                ?: emptyList()
        }

    /**
     * Non-administrable contracts are never marked selected or deep-linked. The last flag is true
     * whenever a non-empty suggestion id exists, even if no listed contract matches it.
     */
    val otherContractItemViewModels = contractsLiveData.transform(null, true) { contracts ->
        contracts
            ?.filter { !it.canBeAdministered() }
            ?.map {
                ContractItemViewModel(
                    resources,
                    it,
                    dateTimeFormatter,
                    false,
                    avatarModel,
                    false,
                    !deepLinkSuggestedContractId.isNullOrEmpty()
                )
            }
            ?: emptyList()
    }

    /**
     * An empty administrable list, as when no contract can be administered, switches the header to
     * the variant for that case.
     */
    val otherContractsHeaderTextResId = administrableContractItemViewModels.mapNonNull {
        when {
            it.isEmpty() -> R.string.contracts_header_title_only_not_administrable_contracts
            else -> R.string.contracts_header_title_others
        }
    }

    /**
     * A null list yields false.
     */
    private fun List<ContractSummary>?.containsPreselectedContract(): Boolean =
        this?.any { isDeepLinkedContract(it) == true } ?: false

    /**
     * Passed to createActionWithProgress by both chooseContractAndNavigate and refreshModel.
     */
    val progressState = MutableStateFlow(false)

    val dialogEvents = LiveEvent<ContractSelectionEvent>()
    val navigationEvents = LiveEvent<NavigationEvent>()

    /**
     * Collects contract summaries inside viewModelScope; each call launches a separate collector.
     */
    fun subscribeToChanges() {
        viewModelScope.launch { subscribeToChangesAction(this@ContractSelectionViewModel) }
    }

    override fun onItemClick(view: View, item: ContractItemViewModel) {
        // A null id falls back to the empty string.
        val contractId = item.contractSummary.id.orEmpty()

        when {
            item.isHighlighted -> {
                // Highlighted contract: just navigate on
                finish(contractId)
            }
            // Not highlighted but administrable, still do select
            item.contractSummary.canBeAdministered() -> chooseContractAndNavigate(contractId)
            // Not highlighted and not administrable, but ordered and has order info stored ->
            // Show webview with order info url
            item.contractSummary.productState == Status.ORDERED && item.contractSummary.product.type == ProductType.FIXED -> {
                // Without an orderStatus link, the click does nothing.
                item.contractSummary.links?.orderStatus?.let {
                    val bundle = Bundle().apply {
                        putString("argument_web_view_url", it.url)
                        putBoolean(
                            "argument_web_view_requires_web_token",
                            it.requiresWebtoken
                        )
                        putString("argument_contract_id", contractId)
                    }
                    navigationEvents.postValue(
                        NavigationEvent(NavRoute("/contracts/order_status_web_screen", bundle))
                    )
                }
            }
            // Otherwise show the contract details
            else -> {
                val bundle = Bundle().apply {
                    putString("contract id", contractId)
                }
                navigationEvents.postValue(NavigationEvent(NavRoute("contract_details", bundle)))
            }
        }
    }

    /**
     * Cancels the item animators so that their update listeners no longer fire once the view model
     * is cleared.
     */
    override fun onCleared() {
        administrableContractItemViewModels.value.stopAnimations()
        otherContractItemViewModels.value.stopAnimations()
    }

    // Removes the update listeners of each item's animators and cancels them
    private fun List<ContractItemViewModel>?.stopAnimations() {
        // The nullable receiver skips a list that was never computed.
        this?.forEach {
            it.strokeAnimator.removeAllUpdateListeners()
            it.strokeAnimator.cancel()
            it.rippleExpansionAnimator.removeAllUpdateListeners()
            it.rippleExpansionAnimator.cancel()
            it.rippleColorAnimator.removeAllUpdateListeners()
            it.rippleColorAnimator.cancel()
        }
    }

    /**
     * Does nothing if the id is not in the current contract list. On success, finish navigates on;
     * on failure, a ContractSelectionError event carrying the id is posted to dialogEvents.
     */
    fun chooseContractAndNavigate(contractId: String) {
        val action: (Throwable?, ContractDetails?) -> Unit = { throwable, _ ->
            if (throwable == null) {
                Logger.d("Contract Selected: %s", contractId)

                finish(contractId)
            } else {
                dialogEvents.postValue(ContractSelectionError(contractId))
            }
        }
        contractsLiveData.value.orEmpty().find { it.id == contractId }?.let {
            // The repository stores the new id, wipes the previous contract's data and loads the
            // new contract, so no data of the previous contract stays behind.
            val progress = createActionWithProgress(progressState) {
                // action ignores the loaded details; only the absence of an error decides the
                // outcome.
                action(null, selectedContractRepository.selectAndLoadContract(contractId, 0))
            }
            progress.onError = { throwable ->
                action(throwable, null)
            }
            progress.launchIn(viewModelScope, true)
        }
    }

    /**
     * Builds the navigation request from the current back stack. The branches are checked in
     * order, so a lone "more" entry never reaches the general single-entry case. For example, with
     * back stack [more] and the selection changed from A to B, the options are combined with the
     * /dashboard route; if the selection is still A, only the options are posted.
     */
    fun finish(contractId: String) {
        val oldBackStack = navController.currentBackStack
        val stackOperation: NavRequest = when {
            oldBackStack.firstOrNull()?.route == "more" && oldBackStack.size == 1 -> {
                // Compares the current selection with the one at screen start
                if (systemDataStore.getSelectedContractId() != initialSelectedContractId) {
                    combine(NavOptions(6, false), NavRoute("/dashboard", null))
                } else {
                    NavOptions(6, false)
                }
            }
            // Single entry on the back stack: open the dashboard and clear the stack
            oldBackStack.size == 1 -> {
                combine(combine(NavOptions(6, false), PopUpTo("dashboard")), NavRoute("/dashboard", null))
            }
            // The deep-link suggestion differs from the chosen contract: clear the stack and open the dashboard
            deepLinkSuggestedContractId != null && deepLinkSuggestedContractId != contractId -> {
                combine(NavOptions(6, false), NavRoute("/dashboard", null))
            }
            // Otherwise, navigate back
            else -> NavRoute("..", null)
        }
        navigationEvents.postValue(NavigationEvent(stackOperation))
    }

    /**
     * Returns null when there is no non-empty suggestion. Otherwise it tells whether this contract
     * has the suggested id and can be administered. Callers compare the result with true to fold
     * null into false.
     */
    fun isDeepLinkedContract(contractSummary: ContractSummary) = deepLinkSuggestedContractId
        ?.takeIf { it.isNotEmpty() }
        ?.let { it == contractSummary.id && contractSummary.canBeAdministered() }

    /**
     * Wraps the single navigation request that is posted to navigationEvents.
     */
    data class NavigationEvent(val stackOperation: NavRequest)

    /**
     * Dialog states posted to dialogEvents: LoadingContractsFailed by refreshModel, NoContracts
     * and HideDialogs by SubscribeToChangesCollector, and ContractSelectionError by
     * chooseContractAndNavigate.
     */
    sealed class ContractSelectionEvent {
        data object LoadingContractsFailed : ContractSelectionEvent()
        data object NoContracts : ContractSelectionEvent()
        data class ContractSelectionError(val contractId: String) : ContractSelectionEvent()
        data object HideDialogs : ContractSelectionEvent()
    }

    /**
     * The returned summaries are not used here; in this code only SubscribeToChangesCollector
     * writes contractsLiveData. A failure also resets isLoading to false.
     */
    fun refreshModel() {
        val progress = createActionWithProgress(progressState) {
            contractSummariesRepository.getContractSummaries(0)
        }
        progress.onError = { _ ->
            isLoading.postValue(false)
            dialogEvents.postValue(LoadingContractsFailed)
        }
        progress.launchIn(viewModelScope, true)
    }
}
