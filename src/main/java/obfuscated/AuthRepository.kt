/*
 * Keeps the app's OAuth login state by building authorization and refresh requests and applying
 * token responses to an auth state held in authStateDataStore. It also mirrors the customer id and
 * the access and refresh tokens into systemDataStore. Each change to the auth state loads it, sets
 * fields, then saves it back. At construction a coroutine rebuilds the auth state from the tokens
 * in systemDataStore. refreshToken sends a refresh request and hands the callback result to
 * handleTokenResponse, which updates both stores or throws. logout clears both stores before
 * ending the remote session.
 */
package obfuscated

import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import de.talvovio.meincongstar.R
import java.nio.charset.Charset
import java.security.SecureRandom
import java.time.Clock
import java.time.LocalDateTime
import java.util.Collections
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Singleton
class AuthRepository @Inject constructor(
    private val authServiceManager: AuthServiceManager,
    private val clock: Clock,
    private val config: ClientConfig,
    private val resources: Resources,
    private val systemDataStore: SystemDataStore,
    private val webLoginDataStore: WebLoginDataStore,
    private val webLoginServices: OAuthApiHolder,
    private val wipeDataModel: WipeDataModel,
    private val settingsProvider: SettingsProvider,
    private val accessLockProvider: AccessLockProvider,
    authStateDataStore: AuthStateDataStore,
) {

    private val scope = ApplicationCoroutineScope.create()

    val loggedInState: MutableStateFlow<LoginState> =
        MutableStateFlow(LoginState.Unknown)

    private val authStateDataStore = authStateDataStore

    companion object {
        const val NO_FLAGS: Int = 0
    }

    init {
        // The job is launched on ApplicationScope.scope and its handle is dropped, so the restore
        // starts as soon as the singleton is constructed and no caller can wait for it to finish.
        ApplicationScope.scope.launch {
            loadAuthStateOnIo()
        }
    }

    /**
     * Rebuilds the stored auth state from the access and refresh tokens in systemDataStore. It
     * chains an authorization request, a response carrying the access token, a refresh-grant
     * request and a token response carrying the refresh token.
     */
    private suspend fun refreshAuthState() {

        var authState = authStateDataStore.loadAuthState()
        // When both a and d are already set there is nothing to rebuild, so the method stops here.
        val isAuthorized = authState.a != null && authStateDataStore.loadAuthState().d != null

        if (isAuthorized) return

        // Without a stored refresh token there is nothing to rebuild from.
        val refreshToken = systemDataStore.loginRefreshToken.value
        if (refreshToken == null) return

        authState = authStateDataStore.loadAuthState()
        
        val config = authState.a()
        if (config == null) return

        val request = buildAuthorizationRequest(config, emptyMap())
        val responseBuilder = net.openid.appauth.h.b(request)
        
        val accessToken = systemDataStore.loginAccessToken.value
        ParamChecks.checkNullOrNotEmpty(accessToken, "accessToken must not be empty")
        responseBuilder.e = accessToken
        
        val response = net.openid.appauth.h(
            responseBuilder.a,
            responseBuilder.b,
            responseBuilder.c,
            responseBuilder.d,
            responseBuilder.e,
            responseBuilder.f,
            responseBuilder.g,
            responseBuilder.h,
            Collections.unmodifiableMap(responseBuilder.i),
        )
        // Saving the response clears a, c, e_3 and g. That is why the token-response step below
        // must run after it: updateAuthState is what writes the refresh token back into a.
        saveAuthorizationResponse(response)

        authState = authStateDataStore.loadAuthState()
        val config2 = authState.a()
        
        var tokenRequest: net.openid.appauth.u? = null
        if (config2 != null) {
            val builder = net.openid.appauth.u.b(config2, "example-client-id")
            ParamChecks.checkNotEmpty("refresh_token", "grantType cannot be null or empty")
            builder.d = "refresh_token"
            val requestRefreshToken = systemDataStore.loginRefreshToken.value
            if (requestRefreshToken != null) {
                ParamChecks.checkNotEmpty(requestRefreshToken, "refresh token cannot be empty if defined")
            }
            builder.h = requestRefreshToken
            val request2 = builder.a()
            tokenRequest = request2
        }
        
        var tokenResponse: net.openid.appauth.v? = null
        if (tokenRequest != null) {
            val builder2 = net.openid.appauth.v.a(tokenRequest)
            val responseRefreshToken = systemDataStore.loginRefreshToken.value
            if (responseRefreshToken != null) {
                ParamChecks.checkNotEmpty(responseRefreshToken, "refresh token must not be empty if defined")
            }
            // The stored refresh token goes into f, which updateAuthState copies into the state's
            // a when it is non-null.
            builder2.f = responseRefreshToken
            val response2 = net.openid.appauth.v(
                builder2.a_4,
                builder2.b_4,
                builder2.c,
                builder2.d,
                builder2.e,
                builder2.f,
                builder2.g,
                builder2.h,
            )
            tokenResponse = response2
        }

        updateAuthState(tokenResponse, null)
    }

    private suspend fun loadAuthStateOnIo() {
        withContext(AppDispatchers.io) {
            refreshAuthState()
        }
    }

    fun buildAuthorizationRequest(
        authServiceConfig: net.openid.appauth.j,
        loginHints: Map<String, String>,
    ): net.openid.appauth.g {

        val authRedirectUri = Uri.parse(
            resources.getString(R.string.deep_link_scheme) + "://deeplink?action=openview&type=login_redirect"
        )

        val builder = net.openid.appauth.g.b()
        builder.l = HashMap<String, String>()
        builder.a_4 = authServiceConfig
        ParamChecks.checkNotEmpty("example-client-id", "client ID cannot be null or empty")
        builder.b_4 = "example-client-id"
        ParamChecks.checkNotEmpty("code", "expected response type cannot be null or empty")
        builder.d = "code"
        ParamChecks.checkNotNull(authRedirectUri, "redirect URI cannot be null or empty")
        builder.e = authRedirectUri

        val random = SecureRandom()
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        // Sixteen random bytes encode to 22 URL-safe characters, because padding and line wrapping
        // are both turned off.
        val state = Base64.encodeToString(bytes, Base64.URL_SAFE + Base64.NO_PADDING + Base64.NO_WRAP)
        if (state != null) {
            ParamChecks.checkNotEmpty(state, "state cannot be empty if defined")
        }
        builder.g_2 = state
        
        var random2 = SecureRandom()
        val bytes2 = ByteArray(16)
        random2.nextBytes(bytes2)
        val nonce = Base64.encodeToString(bytes2, Base64.URL_SAFE + Base64.NO_PADDING + Base64.NO_WRAP)
        if (nonce != null) {
            ParamChecks.checkNotEmpty(nonce, "nonce cannot be empty if defined")
        }
        builder.h = nonce

        val random3 = SecureRandom()
        var length = 64
        var generateRandomVerifier = CodeChallengeUtils.randomString(random3, length)
        builder.b(generateRandomVerifier)
        
        var random4 = "login"
        ParamChecks.checkNotEmpty(random4, "prompt must be null or non-empty")
        builder.c = random4
        
        builder.c()
        
        // This replaces the Base64 value set in g_2 above, so the finished request carries the
        // value from StateGenerator.generate.
        random4 = StateGenerator.generate()
        ParamChecks.checkNotEmpty(random4, "state cannot be empty if defined")
        builder.g_2 = random4
        
        random2 = SecureRandom()
        length = 32
        generateRandomVerifier = CodeChallengeUtils.randomString(random2, length)
        // builder.b is called a second time, with a 32-character string instead of the earlier
        // 64-character one, and the request below is built after this later call.
        builder.b(generateRandomVerifier)
        
        builder.a(loginHints)
        
        // The parameter map is copied into a new HashMap before it is wrapped, so later changes to
        // builder.l do not reach the returned request.
        return net.openid.appauth.g(
            builder.a_4,
            builder.b_4,
            builder.d,
            builder.e,
            null,
            null,
            builder.c,
            null,
            builder.f,
            builder.g_2,
            builder.h,
            builder.i,
            builder.j,
            builder.k,
            null,
            null,
            null,
            Collections.unmodifiableMap(HashMap(builder.l)),
        )
    }

    /**
     * When a() yields null, the safe call gives null and toString turns it into the text "null"
     * rather than throwing.
     */
    suspend fun getAccessToken(): String {
        val authState = authStateDataStore.loadAuthState()
        val response = authState.a()
        return response?.a.toString()
    }

    /**
     * Returns true only when no exception is pending at the end, which requires no authException
     * and a response with a customer id, an access token and a refresh token. Every other outcome
     * throws.
     */
    suspend fun handleTokenResponse(
        tokenResponse: net.openid.appauth.v?,
        authException: net.openid.appauth.e?,
    ): Boolean {

        // The auth state is updated before any validation, so it records the response or error
        // even when this method later throws.
        updateAuthState(tokenResponse, authException)

        var exception: Exception? = authException
        val token = tokenResponse?.let {
            // The access token is read as a dot-separated token. For "x.y.z" the parts are x, y
            // and z, and the customer id comes from the JSON in the second part, y.
            val client_secret = tokenResponse.c?.split(".")
            val customerId: String? = try {
                // Fewer than three parts gives no customer id. A decoding or JSON error is only
                // logged and also gives null.
                if (client_secret.isNullOrEmpty() || client_secret.size <= 2) null else {
                    val charset = Charset.forName("UTF-8")
                    val bytes = client_secret[1].toByteArray(charset)
                    val data = Base64.decode(bytes, Base64.URL_SAFE)
                    val text = String(data, charset)
                    val string = JSONObject(text)
                    string.getString("customerId")
                }
            } catch (e: Exception) {
                ErrorLogger.logError("Error parsing JWT: $e")
                null
            }
            val refreshToken = tokenResponse.f
            val accessToken = tokenResponse.c

            if (customerId == null || accessToken == null || refreshToken == null) {
                exception = IllegalStateException("CustomerId, access or refresh token null in handleTokenResponse")
                return@let false
            } else {
                // The three values are written only when all are present, so systemDataStore never
                // gets a partial set from one response.
                systemDataStore.customerId.value = customerId
                systemDataStore.loginRefreshToken.value = refreshToken
                systemDataStore.loginAccessToken.value = accessToken
                return@let true
            }

        }
        when {
            // Two known errors are mapped to app exceptions. Any other authException stays as it
            // is and is thrown unchanged.
            authException != null -> {
                when {
                    authException.error == net.openid.appauth.e.d.a.error -> { exception = AccessDeniedException() }
                    authException.code == net.openid.appauth.e.b.g.code -> { exception = ServerErrorException() }
                }
            }
            // token is null only when there was no tokenResponse. A false token already carries
            // its own IllegalStateException.
            token == null -> {
                ErrorLogger.logError("unexpected state in handleTokenResponse - response and exception are both null")
                exception = IllegalStateException("unexpected state in handleTokenResponse - response and exception are both null")
            }
        }
        if(exception != null) {
            throw exception
        }
        return true
    }

    fun isLoggedIn(): Boolean {
        return observeLoggedIn().value
    }

    fun observeLoggedIn(): StateFlow<Boolean> {
        // The result is true whenever accessTokenRef holds a non-null value.
        return mapState({ it != null }, systemDataStore.accessTokenRef)
    }

    suspend fun logout() {

        // The refresh token and end-session endpoint are read first because the steps below clear
        // the tokens and replace the auth state.
        val refreshToken = systemDataStore.loginRefreshToken.value
        var authState = authStateDataStore.loadAuthState()
        val config = authState.a()
        val endSessionEndpoint = config?.c

        systemDataStore.loginRefreshToken.value = null
        systemDataStore.loginAccessToken.value = null

        wipeDataModel.wipe()

        // The customer id is set to "-1" rather than null.
        systemDataStore.customerId.value = "-1"

        // A newly constructed auth state replaces the stored one, dropping every field set by
        // earlier logins.
        val authState2 = net.openid.appauth.d()
        authStateDataStore.saveAuthState(authState2)

        // The remote session ends last, on the IO dispatcher, using the values captured before the
        // local data was cleared.
        withContext(AppDispatchers.io) {
            webLoginServices.endSession(refreshToken, endSessionEndpoint)
        }
    }

    /**
     * Sends a refresh-grant request built from the stored state. It returns or throws exactly as
     * handleTokenResponse does for the result.
     */
    suspend fun refreshToken(): Boolean {
        val authState = authStateDataStore.loadAuthState()
        
        // a is the refresh token that is sent later, and d supplies the configuration and client
        // id, so both must be present.
        if (authState.a == null) {
            throw IllegalStateException("No refresh token available for refresh request")
        }
        val lastAuthorizationResponse = authState.d
            ?: throw IllegalStateException("No authorization configuration available for refresh request")
        
        val lastRequest = lastAuthorizationResponse.a
        val b = net.openid.appauth.u.b(lastRequest.a_4, lastRequest.b_4)
        ParamChecks.checkNotEmpty("refresh_token", "grantType cannot be null or empty")
        b.d = "refresh_token"
        if (!TextUtils.isEmpty(null)) {
            throw NullPointerException()
        }
        b.f = null
        
        val key = authState.a
        if (key != null) {
            ParamChecks.checkNotEmpty(key, "refresh token cannot be empty if defined")
        }
        b.h = key
        b.b()
        
        val request = b.a()
        
        // Suspends until the service callback fires, then resumes once with the response and
        // exception paired.
        val result = suspendCoroutine<Pair<net.openid.appauth.v?, net.openid.appauth.e?>> { continuation ->
            authServiceManager.getAuthorizationService().a(request) { response, exception ->
                continuation.resume(Pair(response, exception))
            }
        }
        
        return handleTokenResponse(result.first as net.openid.appauth.v?, result.second as net.openid.appauth.e?)
    }

    fun setAccessLocked(accessLocked: Boolean) {
        accessLockProvider.setLocked(accessLocked)
    }

    /**
     * Returns false when no session time is set or it is null.
     */
    fun isSessionExpired(): Boolean {
        val provider = settingsProvider
        val isSet = !provider.isSessionTimeUnset()
        if (!isSet) return false
        val sessionTime = provider.sessionTime()
        // Session expires 20 minutes after the stored session time
        val isExpired = sessionTime?.let { LocalDateTime.now(clock).isAfter(sessionTime.plusSeconds(1200L)) } ?: false
        return isExpired
    }

    /**
     * Records an authorization response as the newest one and clears the token-related fields, so
     * the old token data no longer sits alongside it.
     */
    private suspend fun saveAuthorizationResponse(response: net.openid.appauth.h) {
        val authState = authStateDataStore.loadAuthState()
        ParamChecks.checkArgument("exactly one of authResponse or authException should be non-null", response != null)
        authState.d = response
        authState.c = null
        authState.e_3 = null
        authState.a = null
        authState.g = null
        
        // The scope comes from the response, falling back to the i field of the response's a.
        var scope = response.h
        if (scope == null) {
            scope = response.a.i
        }
        authState.b = scope
        
        authStateDataStore.saveAuthState(authState)
    }

    /**
     * Applies either a token response or an error to the stored auth state, never both.
     */
    private suspend fun updateAuthState(
        tokenResponse: net.openid.appauth.v?,
        authException: net.openid.appauth.e?,
    ) {
        val authState = authStateDataStore.loadAuthState()
        
        ParamChecks.checkArgument("exactly one of tokenResponse or authException should be non-null", tokenResponse != null && authException == null || tokenResponse == null && authException != null)
        
        // A previously stored error is logged at level 5 and cleared, so a later update is never
        // left sitting next to an old error.
        if (authState.g != null) {
            val logger = Logger.getInstance()
            logger.log(5, null, "AuthState.update should not be called in an error state (%s), call update"
                + "with the result of the fresh authorization response first", authState.g)
            authState.g = null
        }
        if (authException != null) {
            // Only exceptions of type 2 are kept in g. Any other exception leaves the state
            // without a stored error.
            if (authException.type == 2) {
                authState.g = authException
            }
        } else {
            authState.e_3 = tokenResponse
            val scope = tokenResponse!!.g
            // Scope and refresh token are overwritten only when the response carries them, so
            // values from earlier responses survive a response that omits them.
            if (scope != null) {
                authState.b = scope
            }
            val refreshToken = tokenResponse.f
            if (refreshToken != null) {
                authState.a = refreshToken
            }
        }
        authStateDataStore.saveAuthState(authState)
    }
}
