package de.talvovio.meincongstar.features.contractselection.contractdetails.teaser

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import obfuscated.BillsScaffold
import obfuscated.LocalViewModelOwner

/**
 * Shows the teaser of the selected contract, backed by a [TeaserViewModel].
 */
@Composable
fun ContractDetailsTeaserView() {
    // ViewModel is resolved lazily from the current owner, without parameters
    val viewModel: TeaserViewModel by LocalViewModelOwner.current.lazyViewModel(TeaserViewModel::class, null) { null }
    // Collected with the lifecycle, so state updates stop reaching this view while it is below the
    // started state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    // The view only renders state and forwards events; all handling lives in the ViewModel.
    ContractDetailsTeaserContent(uiState, viewModel::handleEvent)
}

@Composable
internal fun ContractDetailsTeaserContent(
    uiState: ContractDetailsTeaserUiState,
    onEvent: (ContractDetailsTeaserEvent) -> Unit
) {
    // The dialog is drawn even when the teaser is hidden, so errors stay visible.
    BillsScaffold(
        dialog = uiState.dialog,
        hideDialog = onEvent,
        content = {
            // The teaser itself is only shown when the state asks for it
            if (uiState.showTeaser) {
                BaseScreen {
                    TeaserContent(uiState, onEvent)
                }
            }
        }
    )
}
