/*
 * Loads bookable data passes for the stored customer and selected contract on the IO dispatcher,
 * maps each through dataPassMapper, and submits ratings for the same ids. findDataPass builds on
 * the full load, so every lookup triggers a fresh API call.
 */
package obfuscated

import javax.inject.Inject
import kotlinx.coroutines.withContext

@ViewModelMarker
@WorkflowStep
internal class DataPassRepository @Inject constructor(
    @Provided val dataPassesApi: DataPassApi,
    @Provided val systemDataStore: SystemDataStore,
    @Provided val dialogProvider: StringCallback,
    @Provided val dataPassMapper: DataPassMapper
) {


    /**
     * Returns null when no pass matches; with duplicate ids, the first in API order wins.
     */
    suspend fun findDataPass(id: String): BookableDataPass? {
        return loadBookableDataPasses().firstOrNull { it.id == id }
    }

    suspend fun loadBookableDataPasses(): List<BookableDataPass> {

        systemDataStore.checkIdsAvailable("customerId and contractId cannot be set when loading bookable data passes")
        val customerId = systemDataStore.getCustomerId()
        val contractId = systemDataStore.getSelectedContractId()

        // A null API response becomes an empty list, so callers never receive null.
        return withContext(IoDispatchers.io) {
            dataPassesApi.getBookableDataPasses(
                customerId = customerId, contractId = contractId
            )
        }?.map {
            dataPassMapper.mapFrom(it)
        } ?: emptyList()
    }


    suspend fun requestStoreRating(
        featureTag: String, bookableDataPass: BookableDataPass?
    ) {
        val customerId = systemDataStore.getCustomerId()
        val contractId = systemDataStore.getSelectedContractId()

        withContext(IoDispatchers.io) {
            dataPassesApi.submitRating(
                customerId = customerId, contractId = contractId, featureTag = featureTag, bookableDataPassId = bookableDataPass?.id
            )
        }
        // Runs only after submitRating returns; if the submission throws, no result is signalled.
        dialogProvider.onResult("PLAY_STORE_RATING")
    }

}
