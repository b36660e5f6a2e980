/*
 * Asks the protected API for a web token for the current user and a redirect URL. The call runs on
 * the IO scheduler and is delivered on the main thread. Retrofit Result failures are turned into
 * Observable errors, so onNext only ever carries successful results.
 */
package de.talvovio.meincongstar.shared.model

import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.shared.util.mars.GenerateWebTokenRequest
import de.talvovio.meincongstar.shared.util.mars.WebToken
import rx.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import retrofit2.HttpException
import retrofit2.adapter.rxjava.Result

import rx.Observable
import rx.schedulers.Schedulers

class WebTokenModel @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val authModel: AuthModel
) {
    fun generateWebToken(url: String): Observable<Result<WebToken>> {
        return protectedServices
            .generateWebToken(authModel.userId, GenerateWebTokenRequest(redirectURL = url))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { handleResult(it) }
    }

    /**
     * Throwing inside map turns a transport failure, which keeps its original throwable, or a
     * non-2xx response, wrapped in HttpException, into onError.
     */
    private fun handleResult(result: Result<WebToken>): Result<WebToken> {
        val response = result.response()
        if (result.isError) {
            throw result.error()!!
        }
        // When isError is false, Retrofit's Result holds a response, which the !! relies on.
        if (!response!!.isSuccessful) {
            throw HttpException(response)
        }
        return result
    }
}
