/*
 * Suspend lambda that switches to IoDispatchers.dispatcher and runs DoRefreshCoroutine with the
 * authenticator's authService and the stored response. It returns that call's Boolean.
 */
package obfuscated

import kotlinx.coroutines.withContext

private class RefreshTokenCoroutine(
    private val authenticator: TokenAuthenticator,
    val response: ServerResponse?
) : suspend (CoroutineScopeProvider) -> Boolean {
    override suspend fun invoke(scope: CoroutineScopeProvider): Boolean {
        return withContext(IoDispatchers.dispatcher, DoRefreshCoroutine(authenticator.authService, response))
    }
}
