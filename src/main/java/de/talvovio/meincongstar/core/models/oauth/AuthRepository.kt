package de.talvovio.meincongstar.core.models.oauth

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.Base64
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import obfuscated.ApplicationScope
import obfuscated.AuthServiceManager
import org.json.JSONObject

/**
 * The login state as the main screen sees it. It starts with the login result of the stored
 * session, so the first screen is the dashboard when logged in and the login otherwise; whoever
 * handles an action resets the flow to None.
 */
@Singleton
class AuthRepository @Inject constructor(
    private val authModel: AuthModel,
    private val resources: Resources,
    private val systemDataStore: SystemDataStore,
) {

    val authActionFlow: MutableStateFlow<AuthAction> =
        MutableStateFlow(AuthAction.LoginResult(authModel.isAuthenticated))

    init {
        // The session's own changes after the start: a logout, or a reauthentication the user left
        // (false), sends the main screen to the login; a confirmed one (true) stays where it is.
        ApplicationScope.launch { authModel.events.collect { if (!it) authActionFlow.value = AuthAction.LoginResult(false) } }
    }

    /**
     * Set before the app hands the user to another app (browser, custom tab), so that coming back
     * from it is known to the access lock.
     */
    val accessLocked = MutableStateFlow(false)

    fun setAccessLocked(locked: Boolean) {
        accessLocked.value = locked
    }

    /** The logged-in user's session. */
    val userSession: AuthModel get() = authModel

    fun isLoggedIn(): Boolean = authModel.isAuthenticated

    /**
     * Whether a setting changed here may go to the backend too, not only into the app's store (the
     * push settings' marketing consent): while a session is stored.
     */
    fun isForceOfflinePermitted(): Boolean = authModel.isAuthenticated

    /**
     * AppAuth's service holder, from the module the web login installs (AppAuthModule); looked up on
     * first use, so the session works without the web login.
     */
    private val authServiceManager: AuthServiceManager by lazy { Injector.get().get<AuthServiceManager>() }

    /** The configuration read from the discovery document by the last login request. */
    private var serviceConfiguration: AuthorizationServiceConfiguration? = null

    /**
     * The browser intent of a web login: the discovery document is read, then an authorization
     * request (code flow with PKCE, prompt "login") carrying the login hints is built. Null when the
     * discovery document cannot be read.
     */
    suspend fun getAuthorizationRequestIntent(loginHints: Map<String, String>): Intent? {
        val config = suspendCoroutine<AuthorizationServiceConfiguration?> { cont ->
            AuthorizationServiceConfiguration.fetchFromIssuer(
                Uri.parse(ISSUER),
                { configuration, _ -> cont.resume(configuration) },
                authServiceManager.connectionBuilder(),
            )
        } ?: return null
        serviceConfiguration = config
        // The redirect comes back through the app's deep link handler with type login_redirect.
        val redirectUri = Uri.parse(
            resources.getString(R.string.deep_link_scheme) + "://deeplink?action=openview&type=login_redirect"
        )
        val request = AuthorizationRequest.Builder(config, CLIENT_ID, ResponseTypeValues.CODE, redirectUri)
            .setPrompt("login")
            .setAdditionalParameters(loginHints)
            .build()
        return authServiceManager.getOrCreate().getAuthorizationRequestIntent(request)
    }

    /** The authorization endpoint of the last login request, as the login click is tracked with it. */
    fun getAuthorizationEndpoint(): String = serviceConfiguration?.authorizationEndpoint.toString()

    /**
     * Exchanges the code of a web login for tokens and stores them as the session. True when the
     * session was stored; a failed exchange throws.
     */
    suspend fun exchangeAuthCode(authorizationResponse: AuthorizationResponse): Boolean {
        val tokenResponse = suspendCoroutine { cont ->
            authServiceManager.getOrCreate().performTokenRequest(
                authorizationResponse.createTokenExchangeRequest(),
            ) { response, exception ->
                if (response != null) cont.resume(response) else cont.resumeWithException(
                    exception ?: IllegalStateException("unexpected state in handleTokenResponse - response and exception are both null")
                )
            }
        }
        val accessToken = tokenResponse.accessToken
        val refreshToken = tokenResponse.refreshToken
        // The customerId claim is read from the payload (middle part) of the access token JWT.
        val parts = accessToken?.split(".")
        val customerId = if (parts == null || parts.size <= 2) null else
            JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE), Charsets.UTF_8)).optString("customerId").ifEmpty { null }
        if (customerId == null || accessToken == null || refreshToken == null) {
            throw IllegalStateException("CustomerId, access or refresh token null in handleTokenResponse")
        }
        systemDataStore.customerId.value = customerId
        systemDataStore.loginRefreshToken.value = refreshToken
        systemDataStore.loginAccessToken.value = accessToken
        return true
    }

    /**
     * Ends the session: the server logout and the local wipe.
     */
    suspend fun logoutUser() {
        withContext(Dispatchers.IO) { authModel.logout().await() }
    }

    /**
     * After a logout from a screen that stays on top (the access lock): the main screen reads the
     * login state again, which sends a logged-out user to the login.
     */
    fun setLoadingState() {
        authActionFlow.value = AuthAction.LoginResult(isLoggedIn())
    }

    companion object {
        const val CLIENT_ID = "example-client-id"

        /** The login server; the backend's URL when one is set (talvovio.backend.url). */
        val ISSUER: String
            get() = (System.getProperty("talvovio.backend.url") ?: "https://login.service.example") + "/auth"
    }
}
