/*
 * Loads the connection data list of the selected contract and publishes it through a state flow
 * that starts as an empty list. Callers either fetch directly with refreshConnectionData, or
 * change the connection data setting with setConnectionDataConfig. That call sends the new
 * setting, reloads the contract, evicts the cached response and fetches again. Network calls run
 * on the IO dispatcher.
 */
package de.talvovio.meincongstar.features.connectiondata.data

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.domain.ConnectionDataFormat
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import obfuscated.ConnectionDataApi

internal class ConnectionDataRepository @Inject constructor(
    private val connectionDataApi: ConnectionDataApi,
    private val selectedContractRepository: SelectedContractRepository,
    private val systemDataStore: SystemDataStore,
    private val wipeDataModel: WipeDataModel,
) {

    /**
     * Evicts the cached connection data response of the given contract
     * and loads the connection data again.
     */
    private suspend fun registerWipeAndRefresh(customerId: String, contractId: String) {
        // Only the cache entry for this customer and contract path is evicted; the refresh that
        // follows reads both ids from the data store again instead of using these arguments.
        wipeDataModel.evictFromCache("/$customerId/contracts/$contractId/connection-data")
        refreshConnectionData()
    }

    /**
     * Nullable because the API result is stored unchanged, so a null response replaces the list
     * with null.
     */
    val connectionData = MutableStateFlow<List<Record>?>(emptyList())

    suspend fun refreshConnectionData(): List<Record>? {
        val customerId = systemDataStore.getCustomerId()
        val contractId = systemDataStore.getSelectedContractId()

        val response = withContext(Dispatchers.IO) {
            connectionDataApi.getConnectionData(customerId, contractId)
        }

        // Collectors see the new list before the caller gets the return value.
        connectionData.value = response

        return response
    }

    suspend fun setConnectionDataConfig(isActive: Boolean, connectionDataFormat: ConnectionDataFormat) {
        systemDataStore.requireActiveContract("customerId and contractId cannot be -1 when doing a ConnectionDataConfigRequest")
        val customerId = systemDataStore.getCustomerId()
        val contractId = systemDataStore.getSelectedContractId()
        // Clears the published list before the update is sent, so collectors never see data from
        // the old setting.
        connectionData.value = emptyList()
        withContext(Dispatchers.IO) {
            connectionDataApi.updateConfig(
                customerId = customerId,
                contractId = contractId,
                ConnectionDataConfigRequest(
                    ConnectionDataConfigDto(
                        active = isActive,
                        format = connectionDataFormat.toApiValue()
                    )
                )
            )
            // Only the steps after the update are wrapped, so a failing updateConfig propagates
            // unwrapped, while a failing contract reload or refresh surfaces as
            // RefreshConnectionDataAndContractException.
            try {
                selectedContractRepository.markContractLoading()
                selectedContractRepository.getContractById(0)
                registerWipeAndRefresh(customerId, contractId)
            } catch (e: Exception) {
                throw RefreshConnectionDataAndContractException(e)
            }
        }
    }

    /**
     * Keeps the original failure as its cause.
     */
    class RefreshConnectionDataAndContractException(e: Throwable) : java.lang.Exception(e)
}
