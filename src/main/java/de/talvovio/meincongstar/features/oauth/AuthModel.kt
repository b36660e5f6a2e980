/*
 * Keeps the OAuth session: tokens, customer ID and username live in SystemDataStore, and changes
 * to tokens and customer ID are pushed to subjects that callers observe. refreshAuthToken runs one
 * refresh at a time under a lock. A request that failed with an older token is retried with the
 * newer one, otherwise a blocking refresh call is made; a 400 with invalid_token leads to
 * removeAuthTokens, which clears tokens, wipes customer data, fires a logout request and completes
 * reauthentication. UI state (loading, logged out, reauthentication prompt) flows through a
 * StateFlow. Session expiry compares the last background time plus 1200 seconds with the injected
 * clock.
 */
package de.talvovio.meincongstar.features.oauth

import android.text.TextUtils
import com.google.gson.JsonParser
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.biometrics.BiometricsHelper
import de.talvovio.meincongstar.features.login.mars.LoginResponse
import de.talvovio.meincongstar.core.network.mars.oauth.OauthError
import de.talvovio.meincongstar.features.oauth.mars.OauthErrorResponse
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.database.WipeDataModel
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.shared.network.PublicServices
import de.talvovio.meincongstar.shared.util.Clock
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Response
import okhttp3.ResponseBody
import org.threeten.bp.LocalDateTime
import retrofit2.Converter
import retrofit2.adapter.rxjava.Result
import rx.Completable
import rx.Observable
import rx.Subscriber
import rx.functions.Action0
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import timber.log.Timber

@ApplicationScope
@Singleton
class AuthModel @Inject constructor(
    private val dataStore: SystemDataStore,
    private val publicServices: PublicServices,
    private val wipeDataModel: WipeDataModel,
    private val biometricsHelper: BiometricsHelper,
    private val clock: Clock,
    errorConverter: Converter<ResponseBody, OauthErrorResponse>
) {
    /**
     * PublishSubject, so only subscribers present at emission see a value: true from
     * signalReauthenticationStart, false from completeReauthentication.
     */
    private val reauthenticationSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Seeded in init with the current isAuthenticated value.
     */
    private val authenticatedSubject: BehaviorSubject<Boolean>

    /**
     * Held across the whole refreshAuthToken, including its blocking network call, so concurrent
     * refreshes queue up instead of racing.
     */
    private val refreshLock = ReentrantLock()
    private val errorConverter: Converter<ResponseBody, OauthErrorResponse> = errorConverter

    private val authState = MutableStateFlow<AuthState>(AuthState.IdleState)

    /**
     * Starts with the stored customer ID so late subscribers get the current value at once.
     */
    private val customerIdSubject: BehaviorSubject<String> = BehaviorSubject.create(dataStore.customerId)

    init {
        // Runs after the property initializers above, so dataStore is already set when
        // isAuthenticated is read.
        this.authenticatedSubject = BehaviorSubject.create<Boolean>()
        authenticatedSubject.onNext(isAuthenticated)
    }

    fun signalReauthenticationStart() {
        reauthenticationSubject.onNext(true)
    }

    fun completeReauthentication() {
        reauthenticationSubject.onNext(false)
    }

    fun showLoading() {
        authState.value = AuthState.LoadingState(true)
    }

    private fun hideLoading() {
        authState.value = AuthState.LoadingState(false)
    }

    fun showLoggedOut() {
        authState.value = AuthState.LoggedOutState
    }

    val userId: String?
        get() = dataStore.customerId

    val username: String?
        get() = dataStore.username

    val refreshToken: String?
        get() = dataStore.refreshToken

    val accessToken: String?
        get() = dataStore.accessToken

    fun storeTokens(accessToken: String, refreshToken: String) {
        dataStore.setAccessToken(accessToken)
        dataStore.setRefreshToken(refreshToken)
        // Emits the value derived from the stored access token, so an empty access token emits
        // false.
        authenticatedSubject.onNext(this.isAuthenticated)
    }

    private fun logoutRequest(accessToken: String?, refreshToken: String?) {
        // Fire-and-forget on the IO scheduler: the outcome is only logged, errors are swallowed
        // and no caller can wait for it.
        publicServices.logout(accessToken, refreshToken)
            .subscribeOn(Schedulers.io())
            .doOnNext { result: Result<Void> ->
                if (result.isError) {
                    Timber.e(result.error(), "logout failed")
                } else {
                    Timber.i("logout successful")
                }
            }
            .toCompletable()
            .onErrorComplete()
            .subscribe()
    }


    private fun clearTokens() {
        dataStore.setAccessToken(null)
        dataStore.setRefreshToken(null)
        authenticatedSubject.onNext(false)
    }

    private fun clearCustomerData(): Completable {
        return wipeDataModel.clearData()
            .doOnError { e: Throwable? -> Timber.e(e, "Could not wipe CustomerData") }
            .doOnCompleted(Action0 { this.logWipeSuccess() })
    }

    private fun logWipeSuccess() {
        Timber.d("CustomerData wiped")
    }

    fun removeAuthTokens(): Completable {
        // Captured before clearTokens runs so the logout request can still send the old tokens.
        val accessToken = this.accessToken
        val refreshToken = this.refreshToken
        return Completable
            .fromAction { clearTokens() }
            .andThen(clearCustomerData())
            .onErrorComplete()
            .doOnCompleted {
                logoutRequest(accessToken, refreshToken)
                // -1 is stored and emitted to customer ID observers after logout.
                storeCustomerId("-1")
            }
            .doOnCompleted { completeReauthentication() }
            .onErrorComplete()
    }

    fun refreshAuthAsync(oldResponse: Response?): Observable<Boolean> {
        return Observable
            .fromCallable { refreshAuthToken(oldResponse) }
    }

    private fun refreshAuthToken(oldResponse: Response?): Boolean {
        refreshLock.lock()
        try
        {
            var processHasNewToken = false
            val currentToken = accessToken
            val requestHeaderAuthorization = oldResponse?.request?.header("Authorization")
            // Example: the failed request carried "Bearer abc" but the stored token is now "xyz",
            // so another thread refreshed while this one waited for the lock, and true is returned
            // without a network call. Requests whose header contains CUSTOMER_ID_MISSING always go
            // to a real refresh.
            if (oldResponse != null
                && currentToken != null
                && (requestHeaderAuthorization == null || !requestHeaderAuthorization.contains(
                    currentToken
                ))
                && (requestHeaderAuthorization == null || !requestHeaderAuthorization.contains(
                    "CUSTOMER_ID_MISSING"
                ))
            ) {
                // Request was fired before token refresh, and we were waiting for it to finish,
                // so we can now retry the last call.
                processHasNewToken = true
            } else {
                val storedRefreshToken = refreshToken
                // Without a refresh token there is nothing to send, so the caller gets false.
                if (storedRefreshToken == null || storedRefreshToken.isEmpty()) {
                    return false
                }
                val loginResult = publicServices
                    .refreshToken(
                        REFRESH_TOKEN_GRANT_TYPE,
                        storedRefreshToken,
                        "app permanent"
                    )
                    .toBlocking()
                    .first()
                // Storing the new tokens and customer ID also emits to both subjects.
                if (!loginResult.isError && loginResult.response()!!.isSuccessful) {
                    val response = loginResult.response()!!.body()
                    Timber.d("Set Access Token")
                    val accessToken = response!!.accessToken
                    Timber.d("Set Refresh Token")
                    storeTokens(accessToken, response.refreshToken)
                    Timber.d("Set Customer ID: %s", response.customerId)
                    storeCustomerId(response.customerId)
                    processHasNewToken = true
                } else if (loginResult.response() != null && loginResult.response()!!.code() == 400) {
                    val errorBody = loginResult.response()!!.errorBody()
                    if (errorBody == null) {
                        Timber.e(
                            "Auth Token Error: %s (errorBody is null)",
                            loginResult.response()!!.raw().toString()
                        )
                    } else {
                        // May clear all tokens, yet this call still returns false.
                        handleAuthError(errorBody)
                    }
                }
            }
            return processHasNewToken
        }
        finally
        {
            refreshLock.unlock()
        }
    }

    /**
     * Exposes the mutable flow itself, so callers can write the state as well as read it.
     */
    fun getAuthState(): MutableStateFlow<AuthState> { return authState }

    private fun handleAuthError(errorBody: ResponseBody) {
        try {
            Timber.e("Auth Token Error: %s", errorBody.toString())

            val message = errorConverter.convert(errorBody)
            // Only an error_description equal to invalid_token logs the user out; the loading
            // indicator is hidden once removal completes.
            if (message?.errorDescription == AuthModel.ERROR_INVALID_TOKEN) {
                removeAuthTokens().subscribe(Action0 { hideLoading() })
            }
        } catch (ex: IOException) {
            Timber.e(ex, "Auth Token Error, couldn't deserialize body")
        }
    }

    fun clearTokensAction() {
        clearTokens()
    }

    fun requestReauthentication(infoText: Int): Observable<Boolean> {
        // The prompt's answer arrives later via signalReauthenticationStart or
        // completeReauthentication.
        authState.value = AuthState.ReauthenticationPrompt(infoText)
        // Emits one value and completes.
        return reauthenticationSubject.first()
    }

    fun revalidate(password: String): Observable<Boolean> {
        // Each subscription sends a new revalidation request; the result is mapped in
        // handleRevalidation.
        return Observable.create<Boolean> { subscriber ->
            publicServices.revalidate(dataStore.accessToken, password)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result -> handleRevalidation(subscriber, result) },
                    { error -> subscriber.onError(error) }
                )
        }
    }

    fun storeCustomerId(customerId: String) {
        dataStore.setCustomerId(customerId)
        customerIdSubject.onNext(customerId)
    }

    fun updateUsername(username: String?) {
        // An unchanged, non-empty username returns early so the saved biometric password is kept;
        // any other call resets it, and null is stored as an empty string.
        if (hasUsername()
            && this.username == username
        ) {
            return
        }

        dataStore.setUsername(username ?: "")
        biometricsHelper.resetSavedPassword()
    }

    private fun handleRevalidation(subscriber: Subscriber<in Boolean?>, result: Result<Void>) {
        // Mapping: transport error passed on; 2xx gives true; 400 gives OauthError invalid_token
        // or wrong_credentials depending on error_description; any other code gives MarsError with
        // the HTTP message.
        if (result.error() != null) {
            subscriber.onError(result.error())
        } else if (result.response()!!.isSuccessful) {
            subscriber.onNext(true)
            subscriber.onCompleted()
        } else if (result.response()!!.code() == 400) {
            val responseBody = result.response()!!.errorBody()
            val jsonObject = JsonParser().parse(responseBody!!.charStream()).asJsonObject
            if (ERROR_INVALID_TOKEN == jsonObject["error_description"].asString) {
                subscriber.onError(OauthError("invalid_token"))
            } else {
                subscriber.onError(OauthError("wrong_credentials"))
            }
        } else {
            subscriber.onError(MarsError(result.response()!!.message()))
        }
    }

    fun getAuthenticated(): Observable<Boolean> {
        // Drops repeats, so repeated token stores do not re-notify observers.
        return authenticatedSubject.distinctUntilChanged()
    }

    val isAuthenticated: Boolean
        get() = !accessToken.isNullOrEmpty()

    val isAuthenticationFlagSet: Boolean
        get() = dataStore.permanentLoginEnabled ?: false

    fun observeCustomerId(): Observable<String> {
        return customerIdSubject.asObservable()
    }

    fun isSessionExpired(): Boolean {
        // With permanent login the session never expires.
        if (isAuthenticationFlagSet) {
            return false
        }

        val lastBackground = dataStore.appBackgroundTimestamp

        if (lastBackground != null) {
            // Example: backgrounded at 10:00:00, the session counts as expired only strictly after
            // 10:20:00.
            return LocalDateTime.now(clock).isAfter(
                lastBackground
                    .plusSeconds(SESSION_EXPIRY_TIME)
            )
        }

        // With no recorded background time the session is treated as live.
        return false
    }

    fun hasUsername(): Boolean {
        return !TextUtils.isEmpty(dataStore.username)
    }

    companion object {
        // in seconds
        private const val SESSION_EXPIRY_TIME = 1200L
        /**
         * Compared with error_description both when refreshing and when revalidating.
         */
        const val ERROR_INVALID_TOKEN: String = "invalid_token"

        /**
         * Grant type sent with every token refresh request.
         */
        private const val REFRESH_TOKEN_GRANT_TYPE = "refresh_token"
    }
}
