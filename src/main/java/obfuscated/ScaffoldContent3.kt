/*
 * Wraps ScaffoldContentBody in ErrorDialogs.showStateContent and uses onChangeState both as the
 * error handler and as the body's callback.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
fun ScaffoldContent3(
    state: PasswordState,
    onChangeState: (ActionContract.Effect) -> Unit,
    uiState: ProfileUiState
) {
    ErrorDialogs.showStateContent(
        state = state,
        error = onChangeState
    ) {
        ScaffoldContentBody(
            uiState = uiState,
            onChangeState = onChangeState
        )
    }
}
