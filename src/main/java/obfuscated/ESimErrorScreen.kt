/*
 * Renders ESimActivationErrorLayout inside AppTheme; the screen wrapper supplies its state and
 * events from ESimSettingsViewModel.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

@Composable
fun ESimErrorContent(
    uiState: ESimActivationErrorUiState,
    onEvent: (ESimActivationErrorUiEvent) -> Unit
) {
    AppTheme {
        ESimActivationErrorLayout(uiState, onEvent)
    }
}

@Composable
fun ESimErrorScreen(
    viewModel: ESimSettingsViewModel
) {
    // collectAsState recomposes this screen each time eSimDetailsState emits a new value.
    ESimErrorContent(
        uiState = viewModel.eSimDetailsState.collectAsState().value,
        onEvent = viewModel::handleEvent
    )
}
