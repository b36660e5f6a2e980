/*
 * Requests a web token for a URL from the protected services, sending the token store's
 * authorization header and a request carrying the URL. The mapping step rethrows a transport
 * error, throws HttpException for a non-successful raw status, and otherwise hands the result on
 * unchanged.
 */
package de.talvovio.meincongstar.core.models.webtoken

import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.util.mars.GenerateWebTokenRequest
import de.talvovio.meincongstar.core.util.mars.WebToken

import rx.android.schedulers.AndroidSchedulers
import obfuscated.ApiResult2
import javax.inject.Inject
import de.talvovio.meincongstar.shared.network.ProtectedServices

import retrofit2.HttpException

import rx.k
import rx.schedulers.Schedulers

class WebTokenModel @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val authModel: AuthModel
) {
    fun generateWebToken(url : String): k<ApiResult2<WebToken>> {
        return protectedServices.generateWebToken(
            authModel.tokenStore.authorizationHeader(),
            GenerateWebTokenRequest(url = url)
        )
            .j(Schedulers.io())
            .g(AndroidSchedulers.mainThread())
            .f {
                // Rethrow a transport error and turn an unsuccessful HTTP status into an HttpException
                if (it.error != null) {
                    throw it.error
                } else {
                    // Reached only when error is null, so the status check applies only to results
                    // without a transport error.
                    if(!it.response.raw.isSuccessful()) {
                        throw HttpException(it.response)
                    } else {
                        it
                    }
                }
            }
    }
}
