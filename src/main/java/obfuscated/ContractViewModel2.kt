/*
 * Holds the state of a contract selection screen. Contract entries from the repository become
 * display items, which are combined with the pending event, loading and error flows into a single
 * uiState. onEvent either books the chosen contract kind through the repository or, on cancel and
 * back, clears the error and sets a finish result. Construction also launches a refresh of
 * connection data.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@DataClassAnnotation class ContractViewModel2 @Inject constructor
(
    val selectedContractRepository: ContractRepository,
    val connectionDataRepository: ConnectionDataRepository,
    val resources: Resources,
    val tracking: AnalyticsTracker
) : ViewModel() {

    /**
     * Set once the flow is finished.
     */
    val finishState = MutableStateFlow<Result?>(null)

    /**
     * The pending event which is handed over when the user continues.
     */
    val pendingEventState = MutableStateFlow<ContractEvent?>(null)

    /**
     * Whether the selected contract has pending changes.
     */
    val hasPendingChangesFlow: DerivedStateFlow<Boolean>

    /**
     * Whether the finish button is shown; also decides whether the overview screen is kept on finish.
     */
    val finishEnabledState: DerivedStateFlow<Boolean>

    // Starts false. Inside uiState, loading takes precedence over any error.
    val loadingState: MutableStateFlow<Boolean>

    // Starts null. Cancel and back reset it to null.
    val errorState: MutableStateFlow<Throwable?>

    /**
     * How the UI should look like, combined from the flows above.
     */
    val uiState: DerivedStateFlow<ContractUiState>

    init {
        val contractFlow = selectedContractRepository.contract()
        // True as soon as the repository reports any entry. An empty list means there are no
        // pending changes.
        hasPendingChangesFlow = DerivedStateFactory.map(
            { list: List<ContractEntry> -> list.isNotEmpty() },
            contractFlow
        )
        // Example: with no pending event and an empty contract list this is false. A pending event
        // or any entry makes it true.
        finishEnabledState = DerivedStateFactory.combine(
            { pendingEvent: ContractEvent?, hasPendingChanges: Boolean ->
                hasPendingChanges || pendingEvent != null
            },
            pendingEventState,
            hasPendingChangesFlow
        )
        val pendingEventTypeFlow = DerivedStateFactory.map(
            { event: ContractEvent? -> event?.type },
            pendingEventState
        )
        val contractItemsFlow = DerivedStateFactory.map(
            { list: List<ContractEntry> -> list.map { ContractItem(it.name, it.id, it.description) } },
            contractFlow
        )
        // With pending changes, every item is copied with type PENDING. Otherwise the list passes
        // through unchanged.
        val displayedItemsFlow = DerivedStateFactory.combine(
            { hasPendingChanges: Boolean, list: List<ContractItem> ->
                if (hasPendingChanges) {
                    list.map { contractItem: ContractItem -> contractItem.copy(type = ContractType.PENDING) }
                } else {
                    list
                }
            },
            hasPendingChangesFlow,
            contractItemsFlow
        )
        loadingState = MutableStateFlow(false)
        errorState = MutableStateFlow(null)
        // The fifth value, hasPendingChangesFlow, is ignored in the lambda because it already
        // shapes displayedItemsFlow.
        uiState = DerivedStateFactory.combine6(
            errorState,
            loadingState,
            finishEnabledState,
            pendingEventTypeFlow,
            hasPendingChangesFlow,
            displayedItemsFlow
        ) { error, loading, finishButtonVisible, pendingEventType, _, contractItems ->
            when {
                // Example: an error while loading is true shows Loading, not Error. The error
                // state shows only after loading ends.
                error != null && !loading -> ContractUiState.Error
                loading -> ContractUiState.Loading
                else -> ContractUiState.Content(
                    contractItems = contractItems.toImmutableList(),
                    finishButtonVisible = finishButtonVisible,
                    pendingEventType = pendingEventType
                )
            }
        }
        // Launched in viewModelScope, so the refresh is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            connectionDataRepository.refresh()
        }
    }

    /**
     * Maps a [ContractEventInput.Navigate] to a [ContractKind] and books it together with the pending
     * [ContractEvent], or finishes the flow on cancel and back.
     */
    fun onEvent(event: ContractEventInput) {
        when (event) {
            is ContractEventInput.Navigate -> {
                // The contract is dropped only when there are pending changes and the navigation
                // is not confirmed.
                val dropsContract = hasPendingChangesFlow.value && !event.isConfirmed
                // Examples: pending changes, unconfirmed and short gives NONE. Confirmed and short
                // gives SHORT. Confirmed and not short gives FULL. No pending changes, unconfirmed
                // and short gives SHORT.
                val contractKind =
                    ContractKind.NONE.takeIf { dropsContract }
                        ?: ContractKind.SHORT.takeIf { event.isShort }
                        ?: ContractKind.FULL
                // Read before launching, so the booking uses the event that was current when
                // onEvent ran.
                val pendingEvent = pendingEventState.value

                viewModelScope.launch {
                    selectedContractRepository.selectContract(
                        event.isConfirmed,
                        contractKind,
                        pendingEvent,
                        event.isShort
                    )
                }
            }
            ContractEventInput.Cancel,
            ContractEventInput.Back -> {
                errorState.value = null
                // The overview screen is popped only when the finish button would be hidden.
                finishState.value = Result.Finish(popOverviewScreen = !finishEnabledState.value)
            }
        }
    }

    @DataClassAnnotation sealed class Result {

        /**
         * Finishes the flow.
         *
         * @param popOverviewScreen Whether the overview screen is popped as well.
         */
        @DataClassAnnotation data class Finish(val popOverviewScreen: Boolean) : Result()
    }
}
