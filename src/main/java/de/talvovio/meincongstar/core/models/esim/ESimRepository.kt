/*
 * Fetches eSIM info for one contract through the selected contract's API and stores the result per
 * contract id in a state flow that observers read. It also keeps a formatted activation code for
 * the most recent fetch, and clears that code when the fetch fails or the eSIM is inactive.
 */
package de.talvovio.meincongstar.core.models.esim

import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.network.mars.esim.ESimDto

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import obfuscated.ESimInfo
import obfuscated.MaxAgeUtils
import obfuscated.SelectedContractRepository

class ESimRepository(
    private val selectedContractRepository: SelectedContractRepository,
    private val authRepository: AuthRepository
) {
    // internal State eSims
    private val eSims = MutableStateFlow<Map<String, ESimInfo>>(mapOf())

    val eSimsState = eSims.asStateFlow()

    @Throws(Exception::class)
    suspend fun getESimForContract(
        maxAge: Int?,
        customerId: String,
        contractId: String
    ): ESimInfo {
        val eSim = try {
            val contractInfo: ESimDto = selectedContractRepository.api.getESimInfos(
                customerId = customerId,
                contractId = contractId,
                isLoggedIn = authRepository.isLoggedIn,
                maxAgeMillis = MaxAgeUtils.maxAgeAsString(maxAge)
            )
            contractInfo.toESimInfo()
        } catch (e: Exception) {
            // A failed fetch clears the code so that a value from an earlier contract is not left
            // behind; the map keeps its older entry.
            activationCode = null
            throw e
        }

        // Example: activationCode "A1" and smdpAddress "host" give "1$A1$host".
        activationCode = if (eSim.isActive)
            "1\$${eSim.activationCode}\$${eSim.smdpAddress}"
        else null

        // A new map is built and assigned so the flow publishes the change; if it equals the old
        // map, collectors get no new emission.
        val updatedESims = eSimsState.value.toMutableMap()
        updatedESims[contractId] = eSim
        eSims.value = updatedESims

        return eSim
    }

    /**
     * Shared by all contracts: it holds the code from the latest getESimForContract call,
     * whichever contract that was.
     */
    var activationCode: String? = null
}
