package de.talvovio.meincongstar.features.simcard.overview_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.ui.components.ComponentState
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.withProgress
import de.talvovio.meincongstar.features.simcard.shared.SimCardModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.ActionButton
import obfuscated.ComponentAction
import obfuscated.Logger
import obfuscated.ScrollState
import obfuscated.SimCard
import obfuscated.SimCardListItem
import obfuscated.SimCardListUiState
import com.hadilq.liveevent.LiveEvent as SingleLiveEvent
import javax.inject.Inject

@HiltViewModel
class SimCardListViewModel @Inject constructor(
    private val simCardModel: SimCardModel,
    private val selectedContractRepository: SelectedContractRepository
) : ViewModel() {
    sealed class SimCardListEvent {
        object Dismissed : SimCardListEvent()
        data class BookSimCard(val productName: String, val simType: String) : SimCardListEvent()
        data class ManageSimCard(
            val simCard: SimCard,
            val removeFromBackStack: Boolean = false,
            val productName: String = ""
        ) : SimCardListEvent()
    }

    private val simCards = MutableStateFlow<List<SimCardListItem>?>(null)

    private val showBookOption = MutableStateFlow<Boolean?>(null)

    private val subtitle = MutableStateFlow<String?>(null)

    private val isLoading = MutableStateFlow(false)

    private val error = MutableStateFlow<ComponentState.Error<SimCardListAction>?>(null)

    private val scrollState = MutableStateFlow(ScrollState(0, 0))

    val events = SingleLiveEvent<SimCardListEvent>()

    /**
     * Set only on the list branch, and stay empty after a direct redirect.
     */
    var contractName = ""
    var simTypeName = ""

    val uiState = combineStates(
        simCards,
        showBookOption,
        subtitle,
        isLoading,
        error,
        scrollState,
        block = { simCards, showBookOption, subtitle, isLoading, error, scrollState ->
            val state = error ?: if (isLoading) {
                ComponentState.Loading(
                    dismissible = true,
                    action = ComponentAction(SimCardListAction.Dismiss)
                )
            } else {
                when {
                    // A non-null empty list means the fetch returned no cards and shows the empty
                    // message. A null list means nothing has been loaded yet.
                    simCards != null && simCards.isEmpty() -> {
                        ComponentState.Empty(R.string.sim_card_list_multisim_empty)
                    }

                    // Stays None until cards, subtitle and book flag are all set. The subtitle is
                    // null when the contract or its period is null, so the list never shows in
                    // that case.
                    simCards.isNullOrEmpty() || subtitle == null || showBookOption == null -> {
                        ComponentState.None
                    }

                    else -> {
                        ComponentState.Content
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
        // Set at once, not when the coroutine starts, so an old error does not linger while
        // reloading.
        isLoading.value = true
        error.value = null
        val action = withProgress(isLoading) {
            coroutineScope {
                // Runs alongside the contract lookup.
                val simCards = async { simCardModel.fetchSimCards() }
                val selectedContract = selectedContractRepository.getContract(0)
                val cards = simCards.await()
                isLoading.value = false
                val showBookOption = selectedContract?.canBookSimCard ?: false
                // With exactly one card and no book option, the screen goes straight to managing
                // that card and drops itself from the back stack. No list state is set, so the
                // state stays None.
                if (!showBookOption && cards != null && cards.size == 1) {
                    cards.first()
                        .let { it as? SimCard }
                        ?.let {
                            events.send(
                                SimCardListEvent.ManageSimCard(
                                    simCard = it,
                                    removeFromBackStack = true
                                )
                            )
                        }
                } else {
                    // BookOption goes last. With no cards but booking allowed, the list is just
                    // [BookOption], so the state is Content and the first item is not a SimCard.
                    val simCards = cards?.toMutableList()?.apply {
                        if (showBookOption)
                            add(SimCardListItem.BookOption)
                    }

                    val firstSimCard = simCards?.firstOrNull() as? SimCard
                    this@SimCardListViewModel.simTypeName =
                        if (firstSimCard?.simType == SimType.TRIPLE_SIM) {
                            "klassische SIM"
                        } else {
                            firstSimCard?.simType?.name ?: "not set"
                        }
                    this@SimCardListViewModel.contractName =
                        selectedContract?.tariff?.name ?: "not set"

                    this@SimCardListViewModel.simCards.value = simCards

                    this@SimCardListViewModel.subtitle.value = selectedContract?.period?.format(
                        format = "%1\$s — %2\$s"
                    )

                    this@SimCardListViewModel.showBookOption.value = showBookOption
                }
            }
        }
        action.onError = {
            Logger.error(it, "Error loading sim cards and/or contract")
            error.value = ComponentState.Error(
                reload = ActionButton(null, SimCardListAction.Retry),
                dismiss = ActionButton(null, SimCardListAction.Dismiss)
            )
        }
        action.launch(viewModelScope, false)
    }
}
