package obfuscated

import de.talvovio.meincongstar.core.network.mars.resetpassword.SetPasswordResponse
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Sets the new password through the reset handler, stores the returned user name and token
 * and submits the new password.
 */
private suspend fun ResetPasswordStep3ViewModel.setNewPassword() {
    val password = state.password.value
    val response: SetPasswordResponse = passwordResetHandler.resetPassword(login, code, password)

    // A missing user name is stored as an empty string, so userName is never null after this call.
    userName = response.userName ?: ""
    token = response.token

    val currentViewState = viewState.value
    // The state update runs on the view model scope, so submitNewPassword below may start before
    // it finishes.
    viewModelScope.launch {
        updatePasswordState(password, currentViewState)
    }
    submitNewPassword(userName, password)
}
