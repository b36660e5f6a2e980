package de.talvovio.meincongstar.features.options

import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.shared.domain.AvailableOption
import de.talvovio.meincongstar.shared.domain.BookedOption
import de.talvovio.meincongstar.shared.domain.OptionGroup

/**
 * What the options screen shows (OptionsViewModel.uiState): one page (tab) per option group with its
 * listed booked and available options, the selected page, and whether adding a SIM is offered.
 */
data class RecommendationUiState(
    val progressState: ContentState,
    val pages: List<BookedOptionsPage>,
    val selectedPageIndex: Int,
    val showMultiSim: Boolean,
) {
    data class BookedOptionsPage(
        val category: OptionGroup,
        val bookedOptions: List<BookedOption>,
        val availableOptions: List<AvailableOption>,
    )
}

/** What the options view reports (OptionsView's onEvent). */
sealed class UiEvent {
    object BookMultiSim : UiEvent()
    object Dismiss : UiEvent()
    object ReloadData : UiEvent()
    data class SelectAvailableOption(val option: AvailableOption) : UiEvent()
    data class OnShowFootnote(val option: AvailableOption) : UiEvent()
    data class NavigateToBookedOptionDetails(val bookedOption: BookedOption) : UiEvent()
    data class SelectTab(val index: Int) : UiEvent()
}
