/*
 * Loads the current customer's message board list and single message details from the API on the
 * IO dispatcher, then converts each response into app models through its mapper. Both fetches
 * first check for an active contract in the system data store, then read the customer ID and
 * selected contract ID from it for the request. clearMessageCache evicts the "/messages" cache
 * entry through the wipe model.
 */
package de.talvovio.meincongstar.features.messageboard.data

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import kotlinx.coroutines.withContext
import obfuscated.CacheClearable
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject
import javax.inject.Singleton
import obfuscated.MessageBoardApi
import obfuscated.MessageBoardDetailMapper
import obfuscated.MessageBoardMessage
import obfuscated.MessageBoardMessageDetail
import obfuscated.MessageBoardMessagesMapper
import obfuscated.ScopedInstance

/**
 * Repository that mediates between the MessageBoard API and the rest of the app.
 * It can use [SystemDataStore] to fetch information that might be needed to fetch
 * specific information.
 */
@Singleton
@ScopedInstance
class MessageBoardRepository @Inject constructor(
    val messageBoardApi: MessageBoardApi,
    val systemDataStore: SystemDataStore,
    val wipeDataModel: WipeDataModel,
    val messageBoardMessagesMapper: MessageBoardMessagesMapper,
    val messageBoardDetailMapper: MessageBoardDetailMapper,
) : CacheClearable {
    /**
     * Evicts the cache entry of [messageBoardApi.getMessages]
     */
    override fun clearMessageCache() {
        // Only the "/messages" key is evicted here; no detail entries are named.
        wipeDataModel.evictFromCache("/messages")
    }

    /**
     * cacheControl is handed to the API unchanged, including null.
     */
    suspend fun fetchMessages(
        cacheControl: String?,
    ): List<MessageBoardMessage> = withContext(Dispatchers.IO) {
        // The check runs before the ID getters, so the request is built only after the
        // active-contract condition has been checked.
        systemDataStore.requireActiveContract(
            "customerId and contractId must be set to request messages"
        )
        messageBoardApi.getMessages(
            customerId = systemDataStore.getCustomerId(),
            contractId = systemDataStore.getSelectedContractId(),
            cacheControl = cacheControl,
        ).let { dto ->
            messageBoardMessagesMapper.map(dto)
        }
    }

    suspend fun fetchMessageDetail(messageId: String): MessageBoardMessageDetail =
        withContext(Dispatchers.IO) {
            systemDataStore.requireActiveContract(
                "customerId and contractId must be set to request message detail"
            )
            // messageId is passed through as given, and the detail mapper turns the response into
            // the returned model.
            messageBoardApi.getMessageDetail(
                customerId = systemDataStore.getCustomerId(),
                contractId = systemDataStore.getSelectedContractId(),
                messageId = messageId,
            ).let { dto ->
                messageBoardDetailMapper.map(dto)
            }
        }
}
