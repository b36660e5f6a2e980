/*
 * Retrofit interface that reads message-board messages for one customer contract, returning either
 * the list or one message's detail, as suspend calls whose results may be null.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.messageboard.MessageBoardMessageDetailDto
import de.talvovio.meincongstar.core.network.mars.messageboard.MessageBoardMessageDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface MessageBoardApi {

    /**
     * A null Cache-Control argument leaves the header off the list request; a value lets the
     * caller steer caching.
     */
    @GET("customers/{customerId}/contracts/{contractId}/message-board/messages")
    suspend fun getMessages(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Header("Cache-Control") cacheControl: String? = null
    ): List<MessageBoardMessageDto>?

    @GET("customers/{customerId}/contracts/{contractId}/message-board/messages/{messageId}")
    suspend fun getMessageDetail(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Path("messageId") messageId: String
    ): MessageBoardMessageDetailDto?
}
