/*
 * Exchanges a URL for a redirect target by asking the protected API to generate a web token for
 * the current customer, returning the server's redirect URL wrapped in a RedirectResult. The
 * customer lookup and the network call both run on the IO dispatcher.
 */
package de.talvovio.meincongstar.core.models.webtoken

import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.util.mars.GenerateWebTokenRequest
import kotlinx.coroutines.withContext
import obfuscated.AppDispatchers
import javax.inject.Inject
import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.RedirectResult

class WebTokenRepository @Inject constructor(
    val protectedServices: ProtectedServices,
    val authModel: AuthModel
) {
    suspend fun generateWebToken(url: String) = withContext(AppDispatchers.io) {
        // The customer id is read at call time (the endpoint's path names the customer).
        val customerId = authModel.getCustomerId()
        // Errors from this call are not caught here, so they propagate to whoever awaits
        // generateWebToken.
        val result = protectedServices.api.generateWebToken(customerId, GenerateWebTokenRequest(url))
        RedirectResult(result.redirectURL)
    }
}
