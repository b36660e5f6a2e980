/*
 * Shows the state's uiState through StatePresenter, using a Modifier derived from
 * ThemedStateDefaults.contentSize.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun ThemedStateContent(state: ThemedState) {
    val uiState = state.uiState
    StatePresenter.Content(
        uiState,
        androidx.compose.foundation.layout.g0.e(Modifier, ThemedStateDefaults.contentSize)
    )
}
