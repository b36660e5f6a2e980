package de.talvovio.meincongstar.features.datapasses.overview

import androidx.annotation.StringRes
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.shared.domain.DataPass
import obfuscated.DialogButton
import obfuscated.DialogItem

/** What the data pass overview shows, as ChooseFromAvailableDataPassesViewModel.uiState combines it. */
sealed class DataPassOverviewUiState {
    data class ChooseFromAvailableDataPasses(
        val loading: Boolean,
        val dataPassDialogItem: DialogItem.Message<*>?,
        @StringRes val title: Int?,
        val dataPasses: List<DataPass>,
    ) : DataPassOverviewUiState() {
        /** Progress while loading, else the dialog as an error state whose buttons send view events, else the list. */
        val screenState: ContentState
            get() = when {
                loading -> ContentState.Loading<ChooseFromAvailableDataPassesViewEvent>()
                dataPassDialogItem != null -> ContentState.ErrorState(
                    headline = dataPassDialogItem.titleRes,
                    message = dataPassDialogItem.messageRes,
                    positiveButton = dataPassDialogItem.positiveText?.toEvent(),
                    negativeButton = dataPassDialogItem.negativeText?.toEvent(),
                )
                else -> ContentState.Empty
            }

        private fun DialogButton<*>.toEvent() = DialogButton(textRes, (action as ChooseDataPassDialogAction).event)
    }
}

typealias ChooseDataPassesUiState = DataPassOverviewUiState.ChooseFromAvailableDataPasses

/** The overview's dialog buttons, each sending its view event. */
enum class ChooseDataPassDialogAction(val event: ChooseFromAvailableDataPassesViewEvent) {
    Close(ChooseFromAvailableDataPassesViewEvent.Back),
    Retry(ChooseFromAvailableDataPassesViewEvent.Retry),
}

/** What the overview's list and dialogs send to ChooseFromAvailableDataPassesViewModel.handleEvent. */
sealed class ChooseFromAvailableDataPassesViewEvent {
    data class DataPassClick(val index: Int) : ChooseFromAvailableDataPassesViewEvent()
    data object Retry : ChooseFromAvailableDataPassesViewEvent()
    data object Back : ChooseFromAvailableDataPassesViewEvent()
}
