/*
 * Loads the recommendation code and the recommendation screen data for the stored customer and
 * active contract. Both calls switch to AppDispatchers.IO and read both ids from systemDataStore.
 * They return the service result unchanged.
 */
package de.talvovio.meincongstar.features.recommend

import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.AppDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext

class RecommendationModel @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val systemDataStore: SystemDataStore
) {
    suspend fun createRecommendationCode(): RecommendationCodeResponse =
        withContext(AppDispatchers.IO) {
            val customerId = systemDataStore.customerId
            val contractId = systemDataStore.activeContract
            // If either id is "-1", check throws IllegalStateException before any network request
            // is made.
            check(customerId != "-1" && contractId != "-1") {
                "customerId and contractId cannot be -1 when fetching recommendation code!"
            }
            protectedServices.getRecommendationCode(customerId, contractId)
        }

    suspend fun getRecommendationData(): RecommendationResponse =
        withContext(AppDispatchers.IO) {
            val customerId = systemDataStore.customerId
            val contractId = systemDataStore.activeContract

            // Same guard as for the code request, with its own message so failures can be told
            // apart.
            check(customerId != "-1" && contractId != "-1") {
                "customerId and contractId cannot be -1 when fetching recommendation data!"
            }

            protectedServices.getRecommendationResponse(
                customerId = customerId,
                contractId = contractId
            )
        }
}
