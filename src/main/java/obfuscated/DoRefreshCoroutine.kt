/*
 * Refreshes authentication tokens while holding the repository's refresh mutex, so concurrent
 * callers refresh one after another. It returns whether the failed request may be retried.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import okhttp3.Response
import timber.log.Timber

internal class DoRefreshCoroutine(
    private val auth: AuthRepository,
    private val oldResponse: Response?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = auth.refreshMutex.withLock {
        val currentToken = auth.tokenStore.accessToken.value
        // This is null when there is no old response or it has no Authorization header.
        val authorization = oldResponse?.request?.headers?.get("Authorization")
        // The failed request carried a different token, so the token has already been refreshed meanwhile.
        if (oldResponse != null && currentToken != null
            && (authorization == null || !authorization.contains(currentToken))
            && (authorization == null || !authorization.contains("CUSTOMER_ID_MISSING"))
        ) {
            return@withLock true
        }
        val refreshToken = auth.tokenStore.refreshToken.value
        // Without a stored refresh token there is nothing to refresh with, so retrying is refused.
        if (refreshToken == null || refreshToken.length == 0) {
            return@withLock false
        }
        try {
            // The auth state is refreshed first, and the Boolean from refreshToken becomes the
            // result.
            auth.refreshAuthState()
            auth.refreshToken()
        } catch (e: Exception) {
            // Only unauthorized and invalid-grant failures log the user out; any other exception
            // is logged and rethrown.
            if (e !is UnauthorizedException && e !is InvalidGrantException) {
                Timber.e(e, "exception during token refresh")
                throw e
            }
            auth.logout()
            auth.loggedInState.value = AuthState.LoggedOut(false)
            false
        }
    }
}
