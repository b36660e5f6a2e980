package de.talvovio.meincongstar.core.models.oauth

/**
 * The state of the login flow held by [AuthModel].
 */
sealed class AuthState {
    /** No login flow is running. */
    object Initial : AuthState()
}
