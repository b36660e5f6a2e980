/*
 * Fetches the legitimation status for the stored customer and maps the response into a
 * LegitimationStatus. The customer id comes from the auth model's store and is checked before any
 * network call. The API request then runs on the io dispatcher, and the status text and optional
 * pending legitimation are copied into the domain model.
 */
package de.talvovio.meincongstar.core.models.contracts

import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.network.mars.contracts.LegitimationStatusDto
import kotlinx.coroutines.withContext
import obfuscated.AppDispatchers
import javax.inject.Inject
import de.talvovio.meincongstar.shared.network.ProtectedServices

class LegitimationStatusModel
@Inject constructor(
    private val protectedServices: ProtectedServices,
    private val authModel: AuthModel
) {

    suspend fun getLegitimationStatus(): LegitimationStatus {
        val customerId = authModel.customerIdStore.getStoredCustomerId()

        // "-1" marks a customer id that has not been set
        if (customerId == "-1") {
            // Fails fast, before any request is made.
            throw IllegalStateException("customerId cannot be set when loading legitimation-status")
        }

        return withContext(AppDispatchers.io) {

            val legitimationStatusDto = protectedServices.api.legitimationStatus(customerId)

            LegitimationStatus(
                status = LegitimationStatus.Status.values().firstOrNull {
                    it.name.lowercase() == legitimationStatusDto.status.lowercase()
                } ?: LegitimationStatus.Status.UNKNOWN,
                pendingLegitimation = legitimationStatusDto.pendingLegitimation?.let {
                    LegitimationStatus.PendingLegitimation(
                        identificationUrl = it.identificationUrl,
                        identificationCode = it.identificationCode
                    )
                }

            )
        }

    }
}
