package de.talvovio.meincongstar.core.models.oauth

/**
 * The state of the login flow held by [AuthModel].
 */
sealed class AuthState {
    /** No login flow is running. */
    object Initial : AuthState()

    /** The app asks for the password again, showing [infoText]. */
    data class Reauthenticate(val infoText: Int) : AuthState()

    /** The session has ended; [AuthModel.setAuthState] logs the user out. */
    object Unauthenticated : AuthState()
}
