package obfuscated

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Repository for the connection data of the selected contract.
 */
class ConnectionDataRepository @Inject constructor(
  val connectionDataApi: ConnectionDataApi,
  val selectedContractRepository: ContractRepository,
  val systemDataStore: SystemDataStore,
  val wipeDataModel: WipeDataModel
) {
  val connectionDataState =
    MutableStateFlow<List<Any?>>(emptyList())

  /**
   * Loads the latest connection data, stores it in [connectionDataState] and returns it.
   */
  suspend fun loadConnectionData(): List<Any?> {
    val customerId = systemDataStore.customerId
    val selectedContractId = systemDataStore.selectedContractId


    // A null API result becomes an empty list, so the state never holds null.
    val bffConnectionDataStubs = withContext(CoroutineScopeProvider.io) {
      connectionDataApi.connectionDataForCustomerAndContract(
        CustomerId(customerId),
        ContractId(selectedContractId)
      ) ?: kotlin.run {
        emptyList()
      }
    }
    // The state is overwritten even when the result is empty.
    connectionDataState.value = bffConnectionDataStubs

    return bffConnectionDataStubs
  }

  /**
   * Clears the stored connection data and refreshes it.
   */
  suspend fun refreshConnectionData(
    networkCare: Boolean,
    notificationFactory: NotificationFactory,
  ) {
    // Runs before the ids are read; the message says an unset id is -1.
    systemDataStore.check(CUSTOMER_OR_CONTRACT_ID_NOT_SET_ERROR)

    val customerId = systemDataStore.customerId
    val selectedContractId = systemDataStore.selectedContractId

    // Clear the stored data before refreshing
    connectionDataState.value = emptyList()

    // This call does not repopulate connectionDataState. It stays empty until loadConnectionData
    // runs.
    withContext(CoroutineScopeProvider.io) {
      connectionDataApi.refreshConnectionData(
        customerId,
        selectedContractId,
        networkCare,
        notificationFactory
      )
    }
  }

  /**
   * Wraps the underlying cause without adding a message.
   */
  class ConnectionDataException(cause: Throwable) : Exception(cause)

  companion object {
    private const val CUSTOMER_OR_CONTRACT_ID_NOT_SET_ERROR = "customerId and contractId cannot" +
            " be -1 when doing a ConnectionDataConfigRequest"

    /**
     * Wipes the stored connection data of the given customer and contract, then loads it again.
     */
    @JvmStatic
    suspend fun resetConnectionData(
      connectionDataRepository: ConnectionDataRepository,
      customerId: String,
      contractId: String,
    ) {
      // For example, customerId "7" and contractId "9" give "/7/contracts/9/connection-data".
      val path = "/" + customerId + "/contracts/" + contractId + "/connection-data"
      connectionDataRepository.wipeDataModel.wipe(path)
      // Runs only after wipe returns, so loading follows the wipe.
      connectionDataRepository.loadConnectionData()
    }
  }
}
