package obfuscated

import androidx.compose.runtime.Composable

/**
 * Shows the state content for the model's progress state.
 */
internal class FullScreenContentLambda(
    val model: LegiPinUiState,
    val onEvent: (Any?) -> Unit
) {
    @Composable
    fun Content() {
        val progress = model.progressState
        // The lambda renders the retry content; showStateContent decides from the progress state
        // when it appears.
        ErrorDialogs.showStateContent(progress, onEvent = onEvent
        ) { RetryMnpPinContentLambda(model, onEvent) }
    }
}
