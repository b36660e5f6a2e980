/*
 * Requests a web token for a URL with the session's current access token and wraps the returned
 * redirect URL.
 */
package obfuscated

import de.talvovio.meincongstar.core.util.mars.GenerateWebTokenRequest

suspend fun WebTokenRepository.generateWebToken(url: String): WebToken {
    val client = marsClient
    val token = session.accessToken.current()

    val request = GenerateWebTokenRequest(url)

    val result = client.api.createWebToken(token, request)

    return WebToken(
        redirectURL = result.redirectURL
    )
}
