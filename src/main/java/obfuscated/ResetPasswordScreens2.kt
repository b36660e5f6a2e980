/*
 * Step three of password reset: a toolbar with a fixed title, and a screen that takes its view
 * model from the host activity and feeds the collected UI state and the event handler into the
 * content layout.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.HostActivity
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordStep3Event

object ResetPasswordScreens2 {
    @Composable
    fun ResetPasswordToolbar() {
        TopAppBar(
            title = stringResource(R.string.reset_password_toolbar_title),
        )
    }

    @Composable
    fun ResetPasswordStep3() {
        // The cast throws if the local activity is not a HostActivity.
        val activity = LocalHostActivity.current as HostActivity
        val viewModel by activity.lazyViewModel(
            ResetPasswordViewModel2::class,
            null,
            ResetPasswordStep3Parameters,
        )
        val uiState by viewModel.uiState.collectAsState()
        ResetPasswordContent(uiState, viewModel::handleEvent)
    }

    @Composable
    fun ResetPasswordContent(
        state: StateHolder6,
        onDismiss: (ResetPasswordStep3Event) -> Unit,
    ) {
        // remember keeps the same FocusRequester across recompositions so focus requests target
        // one instance.
        val focusManager = remember { FocusRequester() }
        PasswordResetLayout {
            FocusedContentComposable(focusManager, onDismiss, state)
        }
    }
}
