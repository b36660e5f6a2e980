/*
 * Shows the contract details screen. ContractDetailsView gets its view model from the current
 * provider and collects its state flow. It then passes that state and the view model's event
 * handler to ContractDetailsContent, which puts the screen state container inside the app theme.
 */
package de.talvovio.meincongstar.features.contractselection.contractdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import obfuscated.AppTheme
import obfuscated.ContractDetailsUiState
import obfuscated.LocalViewModelProvider
import obfuscated.ScreenStateContainer

@Composable
fun ContractDetailsView() {
    val viewModel: ContractDetailsViewModel by LocalViewModelProvider.current.viewModelLazy(
        ContractDetailsViewModel::class,
        null
    ) { null }

    // Collection pauses while the lifecycle is below started, so new state reaches the screen only
    // while it is visible.
    val state by viewModel.loadingOrErrorState.collectAsStateWithLifecycle()

    ContractDetailsContent(state, viewModel::handleEvent)
}

@Composable
fun ContractDetailsContent(
    uiState: ContractDetailsUiState,
    onEvent: (ContractDetailsDashboardEvent) -> Unit
) {
    AppTheme {
        ScreenStateContainer(
            state = uiState.screenState,
            onEvent = onEvent,
        ) {
        }
    }
}
