/*
 * Renders contract content through ErrorDialogs.showStateContent, which receives the progress
 * state, the action handler and a content lambda that builds ContractStateContent.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
private fun MnpContentLambda(
    state: ContractUiState,
    onAction: ContractCardActions,
    navigator: ContractDetailsCardUiState,
    theme: SwitchLambda,
){
    // The same onAction goes to both the wrapper and the inner content, and theme is passed on as
    // contractState.
    ErrorDialogs.showStateContent(
        state = state.progressState,
        onAction = onAction,
        content = {
            ContractStateContent(
                contractState = theme,
                state = state,
                onAction = onAction,
                navigator = navigator
            )
        }
    )
}
