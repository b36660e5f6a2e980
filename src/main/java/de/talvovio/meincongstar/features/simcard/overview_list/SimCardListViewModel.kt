/*
 * Loads the SIM cards and the selected contract, turns them into one list screen state, and turns
 * view events into one-shot navigation. refreshData fills six private state flows, and
 * combineStates merges them through a single transform into uiState, so any change to one of them
 * recomputes the screen. When booking is not allowed and exactly one card comes back, it skips the
 * list and sends a ManageSimCard event instead. contractName and simTypeName are set during a
 * refresh and read later by handleEvent, so booking and selection carry the values from the last
 * list load.
 */
package de.talvovio.meincongstar.features.simcard.overview_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.withProgress
import de.talvovio.meincongstar.features.simcard.shared.SimCardModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.DialogButton
import obfuscated.Logger
import obfuscated.ScrollState
import de.talvovio.meincongstar.features.simcard.domain.SimCard
import de.talvovio.meincongstar.features.simcard.domain.SimCardItem
import obfuscated.SimCardAddItem
import obfuscated.SimCardListUiState
import com.hadilq.liveevent.LiveEvent
import javax.inject.Inject

@HiltViewModel
internal class SimCardListViewModel @Inject constructor(
    private val simCardModel: SimCardModel,
    private val selectedContractRepository: SelectedContractRepository
) : ViewModel() {
    /**
     * Destinations the screen asks its host to open, sent through navigationEvent.
     */
    sealed class NavigationEvent {
        object Dismissed : NavigationEvent()
        data class BookSimCard(val productName: String, val simType: String) : NavigationEvent()
        data class ManageSimCard(
            val simCard: SimCard,
            val removeFromBackStack: Boolean = false,
            val productName: String = ""
        ) : NavigationEvent()
    }

    /**
     * Stays null until a list load finishes, and the transform treats null differently from an
     * empty list.
     */
    private val simCards = MutableStateFlow<List<SimCardItem>?>(null)

    private val showBookOption = MutableStateFlow<Boolean?>(null)

    private val subtitle = MutableStateFlow<String?>(null)

    private val isLoading = MutableStateFlow(false)

    /**
     * When set, this wins over every other input in the transform.
     */
    private val error = MutableStateFlow<ContentState.ErrorState<SimCardListAction>?>(null)

    private val scrollState = MutableStateFlow(ScrollState(0, 0))

    /**
     * LiveEvent hands each navigation out once instead of keeping it as lasting state.
     */
    val navigationEvent = LiveEvent<NavigationEvent>()

    /**
     * These stay empty until a refresh reaches the list branch, and handleEvent passes on whatever
     * they hold at that moment.
     */
    var contractName = ""
    var simTypeName = ""

    /**
     * Trace: no error, not loading, cards [card], subtitle set, showBookOption true gives
     * ContentState.Empty with one item. Cards [] gives the empty-list text, and cards null gives
     * Idle. Null inputs fall back to an empty list, "" and false.
     */
    val uiState = combineStates(
        simCards,
        showBookOption,
        subtitle,
        isLoading,
        error,
        scrollState,
        transform = { simCards, showBookOption, subtitle, isLoading, error, scrollState ->
            val state = error ?: if (isLoading) {
                ContentState.Loading(
                    action = DialogButton(action = SimCardListAction.Dismiss)
                )
            } else {
                when {
                    simCards != null && simCards.isEmpty() -> {
                        ContentState.TextContent(R.string.sim_card_list_multisim_empty)
                    }

                    // This is reached only with null or non-empty cards, so content is also held
                    // back until subtitle and showBookOption are both set.
                    simCards.isNullOrEmpty() || subtitle == null || showBookOption == null -> {
                        ContentState.Idle
                    }

                    else -> {
                        ContentState.Empty
                    }
                }
            }

            SimCardListUiState(
                state = state,
                cardItems = simCards ?: emptyList(),
                subtitle = subtitle ?: "",
                scrollState = scrollState,
                showBookOption = showBookOption ?: false,
            )
        }
    )

    fun refreshData() {
        isLoading.value = true
        error.value = null
        val action = withProgress(isLoading) {
            coroutineScope {
                // The card fetch runs in async while the contract is read, so both loads overlap
                // inside coroutineScope. A failure in either one fails the whole block.
                val simCards = async { simCardModel.getSimCards() }
                val selectedContract = selectedContractRepository.getContractById(0)
                val cards = simCards.await()
                isLoading.value = false
                val showBookOption = selectedContract?.addSimCardAllowed ?: false
                // With booking off and one item, the screen jumps straight to managing that card
                // and drops itself from the back stack. If that item is not a SimCard, nothing is
                // sent and the list flows keep their old values.
                if (!showBookOption && cards.size == 1) {
                    cards.first()
                        .let { it as? SimCard }
                        ?.let {
                            navigationEvent.value = (
                                NavigationEvent.ManageSimCard(
                                    simCard = it,
                                    removeFromBackStack = true
                                )
                            )
                        }
                } else {
                    // The booking tile always goes after the cards, so it shows last.
                    val simCards = cards?.toMutableList<SimCardItem>()?.apply {
                        if (showBookOption)
                            add(SimCardAddItem)
                    }

                    // The type comes from the first item only. Example: a TRIPLE_SIM card gives
                    // "klassische SIM", and if the first item is not a SimCard the name is "not
                    // set".
                    val firstSimCard = simCards?.firstOrNull() as? SimCard
                    this@SimCardListViewModel.simTypeName =
                        if (firstSimCard?.type == SimType.TRIPLE_SIM) {
                            "klassische SIM"
                        } else {
                            firstSimCard?.type?.name ?: "not set"
                        }
                    this@SimCardListViewModel.contractName =
                        selectedContract?.product?.name ?: "not set"

                    this@SimCardListViewModel.simCards.value = simCards

                    // The subtitle reads "start — end", with end blank when missing. With no start
                    // date it stays null, which keeps the state Idle.
                    this@SimCardListViewModel.subtitle.value = selectedContract?.startDate?.let { "%1\$s — %2\$s".format(it, selectedContract.endDate ?: "") }

                    this@SimCardListViewModel.showBookOption.value = showBookOption
                }
            }
        }
        // On failure the error is logged and the error state is shown. Its Retry reruns
        // refreshData, and its Dismiss closes the screen.
        action.onError = {
            Logger.error(it, "Error loading sim cards and/or contract")
            error.value = ContentState.ErrorState(
                positiveButton = DialogButton(null, SimCardListAction.Retry),
                negativeButton = DialogButton(null, SimCardListAction.Dismiss)
            )
        }
        action.launchIn(viewModelScope, false)
    }

    /** The view's events: scrolling, a chosen card, the booking tile, and the dialogs' buttons. */
    fun handleEvent(event: SimCardListEvent) {
        when (event) {
            is SimCardListEvent.Update -> scrollState.value = event.scrollState
            is SimCardListEvent.Select -> navigationEvent.value =
                NavigationEvent.ManageSimCard(simCard = event.simCard, productName = contractName)
            SimCardListEvent.AddSimCard -> navigationEvent.value = NavigationEvent.BookSimCard(contractName, simTypeName)
            SimCardListAction.Retry -> refreshData()
            SimCardListAction.Dismiss -> navigationEvent.value = NavigationEvent.Dismissed
        }
    }
}
