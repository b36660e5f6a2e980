package de.talvovio.meincongstar.core.models.oauth

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * The login state as the main screen sees it. It starts with the login result of the stored
 * session, so the first screen is the dashboard when logged in and the login otherwise; whoever
 * handles an action resets the flow to None.
 */
@Singleton
class AuthRepository @Inject constructor(private val authModel: AuthModel) {

    val authActionFlow: MutableStateFlow<AuthAction> =
        MutableStateFlow(AuthAction.LoginResult(authModel.isAuthenticated))

    /** The logged-in user's session. */
    val userSession: AuthModel get() = authModel

    fun isLoggedIn(): Boolean = authModel.isAuthenticated

    /**
     * Ends the session: the server logout and the local wipe.
     */
    suspend fun logoutUser() {
        withContext(Dispatchers.IO) { authModel.logout().await() }
    }
}
