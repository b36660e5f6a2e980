/*
 * Sends a SIM validation request built from the number and PUK: the protected service, with the
 * customer id, when AuthModel reports a login, and the public service otherwise.
 */
package de.talvovio.meincongstar.features.activatesim

import de.talvovio.meincongstar.features.activatesim.mars.ValidateSimRequest
import de.talvovio.meincongstar.features.activatesim.mars.ValidateSimResponse
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.shared.network.PublicServices
import obfuscated.AppDispatchers

import javax.inject.Inject

import kotlinx.coroutines.withContext

class ActivateSimModel @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val publicServices: PublicServices,
    private val authModel: AuthModel,
) {

    suspend fun validateSim(msisdn: String, puk: String): ValidateSimResponse {
        val request = ValidateSimRequest(msisdn, puk)

        // The call runs on the io dispatcher, so callers may suspend here from the main thread; an
        // exception from either service is rethrown to the caller.
        return withContext(AppDispatchers.io) {
            if (authModel.isAuthenticated) {
                protectedServices.validateSim(authModel.getCustomerId(), request)
            } else {
                publicServices.validateSim(request)
            }
        }
    }
}
