/*
 * Shows the state's content through showStateContent with no loading state and no finish text,
 * rendering SetPasswordFieldContent inside and passing onDismiss to both.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.u

@Composable
fun FocusedContentComposable(focusManager: u, onDismiss: (Int) -> Unit,  state: StateHolder6) {
    state.state.showStateContent(showLoadingState = false, onDismiss = onDismiss, finishText = null) {

        SetPasswordFieldContent(focusManager = focusManager, onDismiss = onDismiss, state = state)
    }
}
