/*
 * Adds a bearer token to outgoing OkHttp requests and stops calls that should not go out. Without
 * a stored access token, a request continues unchanged only if its URL contains one of
 * allowedUnauthenticatedPaths; otherwise a CancelException is thrown. With a token but a customer
 * id of "-1", it starts a logout on ApplicationScope, logs the failure and throws. Only when both
 * checks pass is the Authorization header set.
 */
package obfuscated

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response

@RuntimeMarker2
@ScopeMarker
@ClassMarker
@DataClassAnnotation
class AuthInterceptor @Inject constructor(
    val systemDataStore: SystemDataStore
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // If the requests does not need a token it can skip this interceptor
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val token = systemDataStore.loginAccessToken.value
        if (token.isNullOrEmpty()) {
            // Null and empty tokens are treated alike. The test is a case-sensitive substring
            // search on the whole URL string, host and query included, so a URL such as
            // .../customers/42 passes because it contains customers.
            allowedUnauthenticatedPaths.forEach { path ->
                if (request.url.toString().contains(path, ignoreCase = false)) {
                    // This path is allowed without authentication
                    return chain.proceed(requestBuilder.build())
                }
            }

            throw CancelException("You do not have an access token!")
        }

        // This check is reached only with a non-empty token. logoutUser runs asynchronously on
        // ApplicationScope, and the exception is thrown at once without waiting for it.
        if (systemDataStore.getCustomerId() == "-1") {
            val injector = Injector.get()
            // The injector is read under its lock.
            val authRepository: AuthRepository = synchronized(injector.providers) { injector.get<AuthRepository>() }
            ApplicationScope.launch { authRepository.logoutUser() }

            val exception = CancelledException2("Tried to make an authenticated remote call without a customer id.")
            Logger.logException(exception, "User is logged out due to missing customerId!")
            throw exception
        }

        // header replaces any Authorization header already on the request.
        requestBuilder.header("Authorization", "Bearer $token")
        return chain.proceed(requestBuilder.build())
    }

    companion object {
        val allowedUnauthenticatedPaths = listOf(
            "requestconfirmationcode",
            "validateconfirmationcode",
            "setpassword",
            "validate",
            "customers",
            "addresscheck",
            "privacy-policy"
        )
    }
}
