/*
 * Performs a password-grant login against PublicServices and turns the outcome into an Observable.
 * That Observable either emits true or fails with an OauthError carrying a reason string. The
 * request runs on the io scheduler, and any failure of the call itself is logged and replaced by a
 * "timeout" error. On a successful HTTP response, the registered Resettable services are reset
 * before the body's customer id and tokens are stored in authModel. Failed responses are mapped by
 * status code and, for 400, by the converted OAuth error description.
 */
package de.talvovio.meincongstar.features.login

import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.network.mars.oauth.OauthError
import de.talvovio.meincongstar.core.network.mars.oauth.OauthErrorResponse

import java.io.IOException

import retrofit2.Converter
import javax.inject.Inject
import de.talvovio.injection.ApplicationScope
import obfuscated.Logger
import de.talvovio.meincongstar.shared.network.PublicServices
import obfuscated.Resettable
import okhttp3.ResponseBody
import de.talvovio.injection.Injector
import javax.inject.Singleton

import rx.Observable
import rx.schedulers.Schedulers

@Singleton
@ApplicationScope
class LoginModel @Inject constructor(
    val publicServices: PublicServices,
    val authModel: AuthModel,
    val errorConverter: Converter<ResponseBody, OauthErrorResponse>
) {

    fun login(username: String, password: String): Observable<Boolean> =
        publicServices
            .login("password", username, password, "app permanent")
            .subscribeOn(Schedulers.io())
            .doOnError { Logger.logException(it, "Login error") }
            .onErrorResumeNext(Observable.error(OauthError("timeout")))
            .flatMap { result ->
                val response = result.response()
                // Errors created inside this flatMap come after onErrorResumeNext, so they reach
                // the subscriber unchanged instead of becoming "timeout".
                when {
                    // Success needs both a non-error result and a raw status in 200..299;
                    // response!! relies on a non-error result always carrying a response.
                    !result.isError && response!!.raw().isSuccessful -> run {
                        // Reset every registered service that implements Resettable
                        Injector.get().providers.values
                            .filter {
                                val type = it.type
                                // Only providers whose type is a plain Class are checked, so one
                                // whose type is some other Type, such as a parameterized one, is
                                // skipped even if it implements Resettable.
                                type is Class<*> && Resettable::class.java.isAssignableFrom(type)
                            }
                            .mapNotNull { it.get() as Resettable? }
                            .forEach { it.reset() }

                        // With a null body no customer id or tokens are saved, yet the login still
                        // emits true.
                        response.body()?.let {
                            authModel.setCustomerId(it.customerId)
                            authModel.saveTokens(it.accessToken, it.refreshToken)
                        }
                        Observable.just(true)
                    }
                    else -> Observable.error<Boolean>(
                        when {
                            // Codes 400 through 500 inclusive, plus 503, are mapped here. For
                            // example, 401 falls to the inner else as "unexpected", while 502 goes
                            // to the outer else and also becomes "unexpected" because a response
                            // exists.
                            response != null && (response.raw().code in 400..500 || response.raw().code == 503) ->
                                when (response.raw().code) {
                                    400 -> {
                                        try {
                                            // A missing error body or a null conversion throws a
                                            // NullPointerException here, which the catch below
                                            // maps to "unexpected" as well.
                                            val oauthError = errorConverter.convert(response.errorBody()!!)!!
                                            // Only these two descriptions pass through as their
                                            // own reason; any other description is logged and
                                            // reported as "unexpected".
                                            when (oauthError.errorDescription) {
                                                "wrong_credentials" -> OauthError("wrong_credentials")
                                                "no_active_contract" -> OauthError("no_active_contract")
                                                else -> {
                                                    Logger.logMessage("Login error: ${oauthError.errorDescription}")
                                                    OauthError("unexpected")
                                                }
                                            }
                                        } catch (e: Exception) {
                                            Logger.logException(e, "Login error")
                                            OauthError("unexpected")
                                        }
                                    }
                                    503 -> OauthError("brute_force_protection")
                                    500 -> OauthError("aax_or_mars")
                                    else -> {
                                        Logger.logMessage("Login error: code ${response.raw().code}")
                                        OauthError("unexpected")
                                    }
                                }
                            else -> {
                                // Reached when there is no response at all or its code is outside
                                // the mapped set; any attached error is logged before the reason
                                // is chosen.
                                result.error()?.let {
                                    Logger.logException(it, "Login error")
                                }
                                // No response means no HTTP answer was received, which is reported
                                // like the upstream failures, as "timeout".
                                if (response == null) {
                                    OauthError("timeout")
                                } else {
                                    OauthError("unexpected")
                                }
                            }
                        }
                    )
                }
            }
}
