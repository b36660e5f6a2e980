package de.talvovio.meincongstar.features.topup.directdebit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import obfuscated.AppTheme
import obfuscated.BaseScreen
import obfuscated.LocalViewModelOwner

@Composable
fun TopUpDirectDebitView() {
    val viewModel by LocalViewModelOwner.current.viewModel(TopUpDirectDebitViewModel::class, null) { null }
    // Collection stops while the lifecycle is below started, so state updates are not drawn while
    // the screen is hidden.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The view model owns the state and event handling, so this function only wires the two
    // together; previews and tests can call DirectDebitContent with fixed state instead.
    DirectDebitContent(state, viewModel::handleEvent)
}

@Composable
fun DirectDebitContent(state: TopUpDirectDebitUiState, onEvent: (TopUpDirectDebitEvent) -> Unit) {
    BaseScreen {
        val spacing = AppTheme.spacing
        // Items are laid out two per row, with the same spacing between rows and columns.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(spacing.screenPadding),
            verticalArrangement = Arrangement.spacedBy(spacing.itemSpacing),
            horizontalArrangement = Arrangement.spacedBy(spacing.itemSpacing)
        ) {
            directDebitItems(state, onEvent)
        }
    }
}
