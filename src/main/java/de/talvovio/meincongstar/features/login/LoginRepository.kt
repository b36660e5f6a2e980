/*
 * Performs the username, password and token login call on the IO dispatcher and turns its outcome
 * into either stored session data or a thrown OauthError. On success the customer id and both
 * tokens go into the auth repository's system data store, and the pending MFA token is cleared. On
 * failure the HTTP status picks the error; for 400 and 401 the parsed error body also shapes it.
 * mfaTokenFlow is the shared state: a 401 carrying an MFA token fills it only while it is empty,
 * and success or mfa_invalid_request empties it.
 */
package de.talvovio.meincongstar.features.login

import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.network.mars.oauth.MFARequiredError
import de.talvovio.meincongstar.core.network.mars.oauth.MFATargetRequiredError
import de.talvovio.meincongstar.core.network.mars.oauth.OauthError
import de.talvovio.meincongstar.core.network.mars.oauth.OauthErrorResponse
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import obfuscated.CoroutineDispatchers
import obfuscated.ErrorConverter
import javax.inject.Inject
import de.talvovio.injection.ApplicationScope
import obfuscated.Injector
import obfuscated.Logger
import de.talvovio.meincongstar.shared.network.PublicServices
import javax.inject.Singleton
import okhttp3.ResponseBody

@ApplicationScope
@Singleton
class LoginRepository @Inject constructor(
    private val publicServices: PublicServices,
    private val authRepository: AuthRepository,
    private val errorConverter: ErrorConverter<ResponseBody, OauthErrorResponse>,
) {
    /**
     * Holds the MFA token from a 401 response until login succeeds or the server reports
     * mfa_invalid_request; null means no MFA step is pending.
     */
    internal val mfaTokenFlow = MutableStateFlow<String?>(null)

    /**
     * Returns normally only for a successful HTTP response; otherwise it throws an OauthError or
     * subtype, and exceptions from the service call itself propagate unchanged.
     */
    suspend fun loginWithToken(username: String, password: String, token: String) {
        withContext(CoroutineDispatchers.IO) {
            val loginHttpResult = publicServices.loginService.login(
                username,
                password,
                token
            )

            if (loginHttpResult.httpResponse.isSuccessful) {
                val loginResponse = loginHttpResult.body
                // A successful response with no body stores nothing and leaves mfaTokenFlow as it
                // was, yet still reaches the invalidation at the end.
                if (loginResponse != null) {
                    with(authRepository.systemDataStore) {
                        customerId.value = loginResponse.customerId
                        loginRefreshToken.value = loginResponse.refreshToken
                        loginAccessToken.value = loginResponse.accessToken
                    }
                    // Clearing here lets the next 401 carrying an MFA token store a fresh one
                    // through compareAndSet.
                    mfaTokenFlow.value = null
                }
            } else {
                val errorType: OauthError = when (val errorCode = loginHttpResult.httpResponse.code) {
                    in 400..500, 503, 429 -> {
                        when (errorCode) {
                            400 -> {
                                try {
                                    // Both !! assertions throw NullPointerException when the body
                                    // is missing or cannot be converted, and the catch below maps
                                    // that to unexpected.
                                    val loginResponse = errorConverter.convert(loginHttpResult.errorBody!!)!!
                                    when (loginResponse.error) {
                                        "wrong_credentials" -> OauthError("wrong_credentials")
                                        "no_active_contract" -> OauthError("no_active_contract")
                                        "invalid_grant" -> OauthError("invalid_grant", loginResponse.errorDescription)
                                        "mfa_invalid_request" -> {
                                            // Dropping the stored token means a later 401 with an
                                            // MFA token can store a new one.
                                            mfaTokenFlow.value = null
                                            OauthError("mfa_invalid_request")
                                        }

                                        else -> {
                                            Logger.e("Login error: " + loginResponse.errorDescription)
                                            OauthError("unexpected")
                                        }
                                    }
                                } catch (e: Exception) {
                                    Logger.e(e, "Login error")
                                    OauthError("unexpected")
                                }
                            }

                            401 -> {
                                try {
                                    // A null conversion result is tolerated here:
                                    // loginResponse?.error is then null and falls to the else case
                                    // below.
                                    val loginResponse = errorConverter.convert(loginHttpResult.errorBody!!)
                                    loginResponse?.mfaToken?.also {
                                        // Stores only when no token is pending, so repeated 401
                                        // responses keep the first token until success or
                                        // mfa_invalid_request clears it.
                                        mfaTokenFlow.compareAndSet(null, it)
                                    }
                                    Logger.e("loginResponse: ${loginResponse?.error}: ${loginResponse}")
                                    when (loginResponse?.error) {
                                        "mfa_required" -> MFARequiredError(loginResponse.errorDescription)
                                        "mfa_already_requested" -> OauthError(
                                            "mfa_already_requested",
                                            loginResponse.errorDescription
                                        )

                                        "mfa_target_required" -> {
                                            // A target prompt with no targets leaves nothing to
                                            // choose from, so it is reported as unexpected
                                            // instead.
                                            if (loginResponse.targets.isEmpty()) {
                                                Logger.e("Login error mfa_target_required options expected but none given.")
                                                OauthError("unexpected")
                                            } else {
                                                MFATargetRequiredError(
                                                    loginResponse.errorDescription,
                                                    loginResponse.targets
                                                )
                                            }
                                        }

                                        else -> {
                                            Logger.e("Login error code 401 unexpected response")
                                            OauthError("unexpected")
                                        }
                                    }
                                } catch (e: Throwable) {
                                    Logger.e(e, "Unexpected Error")
                                    OauthError("unexpected")
                                }
                            }

                            429 -> {
                                OauthError("brute_force_protection")
                            }

                            // Only 500 gets its own code; 501, 502 and other 5xx codes apart from
                            // 503 end up as unexpected.
                            500 -> {
                                OauthError("aax_or_mars")
                            }

                            // 503 is reported the same way as 429.
                            503 -> {
                                OauthError("brute_force_protection")
                            }

                            else -> {
                                Logger.e("Login error: code $errorCode")
                                OauthError("unexpected")
                            }
                        }
                    }

                    else -> {
                        OauthError("unexpected")
                    }
                }
                // Throwing out of withContext ends the call here, so the invalidation below runs
                // only after a successful response.
                throw errorType
            }

            // Invalidates all registered injected instances that support invalidation
            Injector.invalidateInjectables()
        }
    }
}
