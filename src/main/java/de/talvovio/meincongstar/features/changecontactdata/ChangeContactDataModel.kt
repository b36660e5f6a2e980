/*
 * Sends changed contact data for the current customer to the protected services on the IO
 * dispatcher. It returns the raw Retrofit response and leaves status checks to the caller.
 */
package de.talvovio.meincongstar.features.changecontactdata

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.changecontactdata.mars.ChangeContactDataRequest
import de.talvovio.meincongstar.features.changecontactdata.mars.ChangeContactDataResponse
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.AppDispatchers

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.withContext

import retrofit2.Response

@ApplicationScope
@Singleton
class ChangeContactDataModel @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val authModel: AuthModel
) {

    /**
     * Suspends until the call finishes. A null request makes !! throw inside the IO context,
     * before the service is called.
     */
    suspend fun updateContactData(changeContactDataRequest: ChangeContactDataRequest?): Response<ChangeContactDataResponse> =
        withContext(AppDispatchers.io()) {
            // The customer id is read from the auth model at call time.
            protectedServices.updateContact(authModel.getCustomerId(), changeContactDataRequest!!)
        }

}
