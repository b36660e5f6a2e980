/*
 * Reads and updates a customer's communication settings through two APIs, looking up the customer
 * id from customerRepository.systemDataStore on every call.
 */
package obfuscated

import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import de.talvovio.meincongstar.core.network.mars.permissions.CustomerChannelAgreementPermissions
import de.talvovio.meincongstar.features.settings.data.CommunicationSettingsResponseDto
import javax.inject.Inject

@ScopeMarker
@BindingMarker
@ClassMarker
@ModelMarker
class CommunicationSettingsRepository @Inject constructor(
    @ParameterMarker val settingsApi: SettingsApi,
    @ParameterMarker val protectedAPI: ProtectedMarketingApi,
    @ParameterMarker val customerRepository: CustomerRepository,
    @ParameterMarker val wipeDataModel: WipeDataModel
) {
    suspend fun fetchCommunicationSettings(): CommunicationSettingsResponseDto {
        val systemDataStore = customerRepository.systemDataStore
        val customerId = systemDataStore.getCustomerId()
        return settingsApi.fetchCommunicationSettings(customerId)
    }

    suspend fun updateChannelPermissions(permissions: CustomerChannelAgreementPermissions) {
        // Builds the request body from a copy of channelPermissions. A non-null version is added
        // under "version", replacing any such key copied from the map; a null version leaves the
        // map as copied.
        val body = mutableMapOf<String, Any?>()
        body.putAll(permissions.channelPermissions)
        val version = permissions.version
        if (version != null) {
            body["version"] = version
        }

        val customerRepo = customerRepository
        val systemDataStore = customerRepo.systemDataStore
        val customerId = systemDataStore.getCustomerId()
        protectedAPI.updateMarketingPermissions(customerId, body)
        // This runs only after updateMarketingPermissions returns, so a failing update leaves the
        // "/permissions" cache entry in place.
        wipeDataModel.evictFromCache("/permissions")
    }
}
