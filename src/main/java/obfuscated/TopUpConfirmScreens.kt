/*
 * Composable entry points for the top-up confirmation screen. Both wrappers resolve
 * TopUpConfirmViewModel through the current AbstractScreen and collect its uiState.
 * ConfirmDetailsWithViewModel renders the bare details, while ConfirmScreenWithViewModel wraps
 * them in PasswordResetLayout. ConfirmDetails itself draws only a TopAppBar with the state's
 * title.
 */
@file:ClassTag

package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import de.talvovio.meincongstar.core.ui.AbstractScreen
import org.koin.core.parameter.parametersOf

@Composable
fun ConfirmDetailsWithViewModel() {
    // The hard cast throws ClassCastException if the current screen is not an AbstractScreen.
    val screen = LocalScreen.current as AbstractScreen
    val viewModel by screen.viewModel(TopUpConfirmViewModel::class, null) { parametersOf() }
    val state by viewModel.uiState.collectAsState()
    ConfirmDetails(state = state)
}

@Composable
fun ConfirmDetails(state: TopUpConfirmUiState) {
    TopAppBar(
        title = state.title,
    )
}

@Composable
fun ConfirmScreenWithViewModel() {
    val screen = LocalScreen.current as AbstractScreen
    val viewModel by screen.viewModel(TopUpConfirmViewModel::class, null) { parametersOf() }
    val state by viewModel.uiState.collectAsState()
    ConfirmDetailsWithHandler(state = state, onEvent = viewModel::handleEvent)
}

@Composable
fun ConfirmDetailsWithHandler(
    state: TopUpConfirmUiState,
    onEvent: (TopUpConfirmEvent) -> Unit,
) {
    PasswordResetLayout { contentPadding ->
        ConfirmDetails(
            state = state,
        )
    }
}
