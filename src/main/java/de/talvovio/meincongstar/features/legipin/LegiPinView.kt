/*
 * LegiPinView gets a LegiPinViewModel through lazyViewModel, collects its uiState and passes the
 * state and handleEvent to LegiPinViewContent. That function wraps ScreenScaffold in AppTheme.
 */
package de.talvovio.meincongstar.features.legipin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import de.talvovio.meincongstar.core.ui.AppTheme
import obfuscated.LegiPinUiState
import obfuscated.LocalViewModelOwner
import obfuscated.ScreenScaffold

/**
 * Screen for changing the LegiPin.
 */
@Composable
fun LegiPinView() {
    val viewModel: LegiPinViewModel by LocalViewModelOwner.current.lazyViewModel(
        LegiPinViewModel::class,
        null,
        LegiPinViewNullProvider.instance,
    )
    val state by viewModel.uiState.collectAsState()

    LegiPinViewContent(
        state,
        viewModel::handleEvent
    )
}

@Composable
fun LegiPinViewContent(
    uiState: LegiPinUiState,
    onEvent: (LegiPinViewEvent) -> Unit,
) {
    AppTheme {
        // The scaffold gets the screen state and onEvent, and LegiPinContent draws the body with
        // the full uiState.
        ScreenScaffold(
            uiState.screenState,
            onEvent = onEvent,
            content = { LegiPinContent(uiState, onEvent) },
        )
    }
}
