package de.talvovio.meincongstar.core.models.oauth

/**
 * What the main screen does after an auth change: show the login result's route, close the app
 * from the contracts screen, ask for the access lock, or nothing.
 */
sealed class AuthAction {
    data class LoginResult(val isLoggedIn: Boolean) : AuthAction()

    data object CloseApp : AuthAction()

    data object AccessLockRequired : AuthAction()

    data object None : AuthAction()
}
