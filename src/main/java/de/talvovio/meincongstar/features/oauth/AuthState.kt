package de.talvovio.meincongstar.features.oauth

/**
 * What AuthModel reports while it works: idle, loading shown or hidden, logged out, or a prompt to
 * reauthenticate with the given info text.
 */
sealed class AuthState {
    object IdleState : AuthState()

    data class LoadingState(val isLoading: Boolean) : AuthState()

    object LoggedOutState : AuthState()

    data class ReauthenticationPrompt(val infoText: Int) : AuthState()
}
