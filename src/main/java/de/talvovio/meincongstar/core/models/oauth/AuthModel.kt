/*
 * Keeps the login session. The token pair, customer id and user name live in SystemDataStore,
 * while a state flow and an event stream tell other code about reauthentication and logout.
 * doRefresh swaps the stored refresh token for a new pair under a lock, so concurrent refreshes
 * run one after another. A 400 answer whose error_description is "invalid_token" leads through
 * onTokenError to a logout. logout resets the state, wipes customer data and then calls the
 * server, turning any error into completion before emitting false.
 */
package de.talvovio.meincongstar.core.models.oauth

import android.text.TextUtils

import com.google.gson.JsonParser

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import de.talvovio.meincongstar.core.network.mars.oauth.OauthError
import de.talvovio.meincongstar.core.network.mars.oauth.OauthErrorResponse
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.awaitFirst
import de.talvovio.meincongstar.core.util.derivedStateFlow
import de.talvovio.meincongstar.features.oauth.AuthService

import java.io.IOException
import java.net.HttpURLConnection
import java.time.Clock
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.locks.ReentrantLock

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import obfuscated.AppDispatchers
import obfuscated.ApplicationScope
import obfuscated.Logger

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.HttpException

import rx.Completable
import rx.Single

import unnamed.asRxSingle

/**
 * Single shared instance, so the lock, state and events are the same for every caller.
 */
@de.talvovio.injection.ApplicationScope
@Singleton
class AuthModel @Inject constructor(
    val systemDataStore: SystemDataStore,
    private val authService: AuthService,
    private val wipeDataModel: WipeDataModel,
    private val clock: Clock,
    private val errorConverter: Converter<ResponseBody, OauthErrorResponse>,
) {


    // no replay, unlimited buffer, the oldest events are dropped on overflow; true after a
    // successful reauthentication, false after a logout
    internal val events = MutableSharedFlow<Boolean>(0, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST)
    /**
     * Serializes doRefresh across threads and is held for the whole refresh, network call
     * included, so a second caller reads the tokens the first one stored.
     */
    private val lock = ReentrantLock()
    /**
     * Starts as Initial and is set back to Initial by logout, finishReauthentication and
     * onTokenError; other values come through setAuthState or writes to stateFlow.
     */
    private val state = MutableStateFlow<AuthState>(AuthState.Initial)
    /**
     * Exposes the mutable flow itself, so holders can write the state without going through
     * setAuthState.
     */
    internal val stateFlow: MutableStateFlow<AuthState> get() = state

    companion object {
        /**
         * Only an error_description of "invalid_token" triggers a logout; any other description is
         * just logged, and a body that can't be read ends in the IOException branch with no
         * logout.
         */
        internal fun onTokenError(
            model: AuthModel,
            errorBody: ResponseBody,
        ) {
            try {
                Logger.logError("Auth Token Error: %s", errorBody.toString())
                val response = model.errorConverter.convert(errorBody)

                if (response?.errorDescription == "invalid_token") {
                    // The logout runs asynchronously; once it completes, the state is set to
                    // Initial again, although logout already set it at its start.
                    model.logout().subscribe { model.state.value = AuthState.Initial }
                }

            } catch (e: IOException) {
                Logger.logException(e, "Auth Token Error, couldn't deserialize body")
            }
        }
    }

    val isAuthenticated: Boolean
        get() = isAuthenticatedFlow.value

    /**
     * Each read builds a new derived flow over the access token; both null and "" count as not
     * authenticated.
     */
    val isAuthenticatedFlow: DerivedStateFlow<Boolean>
        get() = derivedStateFlow({ it: String? -> !it.isNullOrEmpty() }, systemDataStore.loginAccessToken)

    fun logout(): Completable {
        // The tokens are captured when logout() is called, not when the Completable is subscribed,
        // so the server request uses the pair stored at that moment.
        val accessToken: String? = systemDataStore.loginAccessToken.value
        val refreshToken: String? = systemDataStore.loginRefreshToken.value

        // The steps run in order: state reset, data wipe, server logout. A failing wipe is logged
        // and skips the server request, but onErrorComplete turns it into completion, so false is
        // still emitted.
        return Completable.fromAction { state.value = AuthState.Initial }
            .concatWith(
                Completable.fromSingle(suspend { wipeDataModel.clearData() }.asRxSingle(ApplicationScope))
                    .doOnError { t: Throwable -> Logger.logException(t, "Could not wipe CustomerData") }
                    .doOnCompleted { }
            )
            .concatWith(Completable.fromSingle(triggerLogoutRequest(accessToken, refreshToken)))
            .onErrorComplete()
            .doOnCompleted { events.tryEmit(false) }
            .onErrorComplete()
    }

    /**
     * Network and HTTP failures are caught and only logged, so they don't make the Single fail.
     */
    private fun triggerLogoutRequest(accessToken: String?, refreshToken: String?): Single<Unit> =
        suspend {
            withContext(AppDispatchers.background) {
                try {
                    authService.logout(accessToken, refreshToken).awaitFirst()
                        .let { if (it.response()?.isSuccessful != true) throw it.error() ?: HttpException(it.response()) }
                    Logger.logInfo("logout successful")
                } catch (e: Exception) {
                    Logger.logWarning(e, "logout failed")
                }
            }
        }.asRxSingle(ApplicationScope)

    /**
     * Refreshes the tokens; a refresh started meanwhile waits until this one is finished.
     */
    val accessToken: String?
        get() = systemDataStore.loginAccessToken.value

    /** The refresh as the OkHttp authenticator calls it, blocking on its thread. */
    fun refreshAuthAsync(oldResponse: okhttp3.Response?): rx.Observable<Boolean> =
        rx.Observable.fromCallable { runBlocking { doRefresh(oldResponse) } }

    /**
     * Returns true when the stored tokens are usable afterwards: either a new pair was stored, or
     * the failed request carried an older token that was already replaced. Example: the request
     * sent "Bearer A" while the store holds B, so true is returned without a network call. Returns
     * false when no refresh token is stored and throws HttpException on an unsuccessful answer.
     */
    @Throws(Exception::class)
    suspend fun doRefresh(oldResponse: okhttp3.Response?): Boolean {
        return withContext(AppDispatchers.background) {
            lock.lock()
            try {
                val accessToken = systemDataStore.loginAccessToken.value
                val authHeader = oldResponse?.request?.headers?.get("Authorization")
                // no refresh if the failed request was sent with a token that has been replaced since
                if (oldResponse == null || accessToken == null || authHeader != null && authHeader.contains(
                        accessToken
                    ) || authHeader != null && authHeader.contains(
                        "CUSTOMER_ID_MISSING"
                    )
                ) {
                    var refreshToken = systemDataStore.loginRefreshToken.value
                    if (!refreshToken.isNullOrEmpty()) {
                        // Blocking instead of suspending keeps the coroutine on the thread that
                        // holds the ReentrantLock, which must be released by that same thread in
                        // finally.
                        val response = runBlocking {
                            authService.refreshToken(
                                "refresh_token",
                                refreshToken,
                                "app permanent"
                            ).awaitFirst()
                        }.let { it.response() ?: throw it.error()!! }
                        if (response.raw().isSuccessful) {
                            val body = response.body()
                            Logger.logDebug("Set Access Token")
                            val accessToken = body!!.accessToken
                            Logger.logDebug("Set Refresh Token")
                            refreshToken = body.refreshToken
                            // The refresh token is written before the access token, so observers
                            // of loginAccessToken, such as isAuthenticatedFlow, see a complete new
                            // pair.
                            systemDataStore.loginRefreshToken.value = refreshToken
                            systemDataStore.loginAccessToken.value = accessToken
                            true
                        } else {
                            // Only a 400 answer has its body examined; any unsuccessful status
                            // still ends in the HttpException below.
                            if (response.raw().code == HttpURLConnection.HTTP_BAD_REQUEST) {
                                val errorBody = response.errorBody()
                                if (errorBody == null) {
                                    Logger.logError(
                                        "Auth Token Error: %s (errorBody is null)",
                                        response.raw().toString()
                                    )
                                } else {
                                    onTokenError(this@AuthModel, errorBody)
                                }
                            }
                            throw HttpException(response)
                        }
                    } else {
                        false
                    }
                } else {
                    true
                }
            } finally {
                lock.unlock()
            }
        }
    }

    /**
     * Confirms the password against the current access token and returns normally on success. A
     * 400 maps to OauthError "invalid_token" or, for any other description, "wrong_credentials";
     * other failures throw HttpException.
     */
    @Throws(Exception::class)
    suspend fun revalidate(password: String) {
        withContext(AppDispatchers.network) {
            val loginResponse =
                authService.revalidate(systemDataStore.loginAccessToken.value, password).awaitFirst()
                    .let { it.response() ?: throw it.error()!! }
            if (!loginResponse.raw().isSuccessful) {
                if (loginResponse.raw().code == HttpURLConnection.HTTP_BAD_REQUEST) {
                    // Expects the 400 body to be a JSON object holding an error_description
                    // string.
                    val json = JsonParser().parse(loginResponse.errorBody()!!.charStream()).asJsonObject
                    val errorString = json["error_description"].asString

                    if ("invalid_token" == errorString) {
                        throw OauthError("invalid_token")
                    } else {
                        throw OauthError("wrong_credentials")
                    }
                }
                throw HttpException(loginResponse)
            }
        }

    }

    /**
     * Sets the session's state; [AuthState.Unauthenticated] ends the session, so that the main
     * screen opens the login.
     */
    fun setAuthState(authState: AuthState) {
        // Unauthenticated is never stored; the logout sets Initial instead.
        if (authState is AuthState.Unauthenticated) logout().subscribe() else state.value = authState
    }

    /**
     * Ends a reauthentication that [stateFlow] asked for: true once the password was confirmed,
     * false when the user left it. The calls waiting for it go on or fail.
     */
    fun finishReauthentication(success: Boolean) {
        state.value = AuthState.Initial
        // With no replay, only collectors subscribed at this moment receive the result; with no
        // collector, it is dropped.
        events.tryEmit(success)
    }

    /**
     * Never expired with permanent login or without a stored background timestamp. Otherwise it
     * expires once more than 20 minutes have passed: backgrounded at 10:00, it is still valid at
     * 10:20 exactly because isAfter is strict, and expired at 10:21.
     */
    val isSessionExpired: Boolean
        get() = if (systemDataStore.loginPermanentlyEnabled.value) {
            false
        } else systemDataStore.loginBackgroundTimestamp.value
            ?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }
            ?.let { LocalDateTime.now(clock).isAfter(it.plusSeconds(20 * 60.toLong())) }
            ?: false

    // customerId
    fun getCustomerId(): String = systemDataStore.getCustomerId()

    /** The customer id under the name the older models (WebTokenModel) read. */
    val userId: String get() = getCustomerId()

    /** The user name of the login, as the login or a password reset stored it. */
    val userName get() = systemDataStore.loginName

    fun storeUserName(userName: String?) {
        // A null name is stored as an empty string.
        systemDataStore.loginName.value = userName.orEmpty()
    }

    /** Stores a login's token pair (the refresh token first, as the refresh does). */
    fun saveTokens(accessToken: String?, refreshToken: String?) {
        systemDataStore.loginRefreshToken.value = refreshToken
        systemDataStore.loginAccessToken.value = accessToken
    }

    fun setCustomerId(value: String?) {
        // Switching to another customer, or setting one when none is stored, forces the customer
        // data to be loaded again so that the old customer's data is never shown; null is stored as
        // an empty string.
        systemDataStore.run {
            // With "123" stored, setting "123" changes nothing and "456" stores it and sets the
            // flag; with "" stored, even "" sets the flag again.
            if (TextUtils.isEmpty(getCustomerId()) || getCustomerId() != value) {
                customerId.value = value ?: ""

                forceCustomerRequest.value = true
            }
        }
    }
}
