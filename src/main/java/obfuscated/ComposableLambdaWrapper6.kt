/*
 * Shows the login state through ErrorDialogs, using the action callback for the snackbar and a
 * content lambda built from it and the pending state.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
internal fun ComposableLambdaWrapper6(viewModelState: WebLoginUiState, onAction: (Any?) -> Unit, pendingState: LoginResultHandler) {
    ErrorDialogs.showStateContent(
        state = viewModelState.state,
        snackBarAction = onAction,
        content = ContentColumnLambda(onAction, pendingState)
    )
}
