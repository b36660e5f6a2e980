/*
 * Turns a Retrofit login result into a Boolean stream for the login flow. On a successful HTTP
 * response it stores the tokens and customer id from the body and emits true; otherwise it emits
 * an OauthError naming the reason. The reason is chosen by status code, and 400 bodies are run
 * through the injected converter to pick a finer reason. It serves as a flatMap function, so each
 * result yields one emission or one error.
 */
package de.talvovio.meincongstar.features.login

import de.talvovio.meincongstar.features.login.mars.LoginResponse
import de.talvovio.meincongstar.features.oauth.AuthModel
import de.talvovio.meincongstar.core.network.mars.oauth.OauthError
import de.talvovio.meincongstar.features.oauth.mars.OauthErrorResponse
import java.io.IOException
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.adapter.rxjava.Result
import rx.Observable
import rx.functions.Func1

class LoginResponseFunc @Inject constructor(private val errorConverter: Converter<ResponseBody, OauthErrorResponse>,
                                            private val authModel: AuthModel) : Func1<Result<LoginResponse>, Observable<Boolean>> {

    override fun call(responseResult: Result<LoginResponse>): Observable<Boolean> {

        // A Result holds either an error or a response, so response() is non-null once isError is
        // false. A successful response with a null body still emits true, but stores nothing.
        if (!responseResult.isError && responseResult.response()!!.isSuccessful) {

            responseResult.response()!!.body()?.let {

                authModel.storeTokens(it.accessToken, it.refreshToken)
                authModel.storeCustomerId(it.customerId)
            }

            return Observable.just(true)
        }

        return Observable.error(buildError(responseResult))
    }

    /**
     * No response means no HTTP status arrived, which is reported as timeout. Example: 404 falls
     * within 400..500, but mapHttpError has no case for it, so it ends as unexpected. 503 lies
     * outside that range and needs its own branch.
     */
    private fun buildError(result: Result<*>): OauthError {
        return result.response()?.let { response ->

            when {
                response.code() in 400..500 -> mapHttpError(response)
                response.code() == 503 -> mapHttpError(response) // logic for brute force
                else -> OauthError("unexpected")
            }

        } ?: let {
            OauthError("timeout")
        }
    }

    private fun mapHttpError(response: Response<*>): OauthError {
        return when (response.code()) {
            400 -> try {
                // A missing error body or a null conversion throws a NullPointerException here,
                // which the handler below maps to "unexpected" as well.
                val oauthErrorResponse: OauthErrorResponse = errorConverter.convert(response.errorBody()!!)!!
                when (oauthErrorResponse.errorDescription) {
                    "wrong_credentials" -> OauthError("wrong_credentials")
                    "no_active_contract" -> OauthError("no_active_contract")
                    else -> OauthError("unexpected")
                }
            } catch (e: Exception) {
                OauthError("unexpected")
            }
            // Besides 400, only 500 and 503 get a reason of their own.
            500 -> OauthError("aax_or_mars")
            503 -> OauthError("brute_force_protection")
            else -> OauthError("unexpected")
        }
    }
}
