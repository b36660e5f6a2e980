/*
 * Loads the current customer's legitimation status from the protected API and turns the response
 * into the LegitimationStatus model. The customer id comes from AuthRepository, the network call
 * runs on the IO dispatcher, and the status text is matched against the Status enum.
 */
package de.talvovio.meincongstar.core.models.contracts

import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.shared.network.ProtectedServices
import javax.inject.Singleton

@ApplicationScope
@Singleton
class LegitimationStatusRepository
@Inject
constructor(
    private val protectedServices: ProtectedServices,
    private val authRepository: AuthRepository,
) {
    suspend fun getLegitimationStatus(): LegitimationStatus {
        val customerId = authRepository.customerId

        // Throws IllegalStateException before any network call when the id is "-1", so no request
        // is made with that value.
        check(customerId != "-1") {
            "customerId cannot be set when loading legitimation-status"
        }

        return withContext(Dispatchers.IO) {
            val legitimationStatus = protectedServices.api.getLegitimationStatus(customerId)
            // The status string is compared with each enum name ignoring case, and text that
            // matches no entry becomes UNKNOWN instead of failing.
            LegitimationStatus(
                status =
                    LegitimationStatus.Status.entries
                        .find { it.name.lowercase() == legitimationStatus.status.lowercase() }
                        ?: LegitimationStatus.Status.UNKNOWN,
                pendingLegitimation =
                    legitimationStatus.pendingLegitimation?.let {
                        // Built only when the response carries a pending legitimation, otherwise
                        // the field stays null.
                        LegitimationStatus.PendingLegitimation(
                            identificationUrl = it.identificationUrl,
                            identificationCode = it.identificationCode,
                        )
                    },
            )
        }
    }
}
