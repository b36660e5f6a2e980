package obfuscated

import de.talvovio.meincongstar.core.network.mars.bookdatapasses.BookDataPassRequest
import de.talvovio.meincongstar.core.network.mars.datapass.DataPassDto
import retrofit2.http.Body as BodyParam
import retrofit2.http.GET as GetRequest
import retrofit2.http.Header as HeaderParam
import retrofit2.http.POST as PostRequest
import retrofit2.http.Path as PathParam

interface DataPassApi {

    /**
     * A null cacheControl is an allowed argument, so callers may omit the Cache-Control header
     * value.
     */
    @GetRequest("customers/{customerId}/contracts/{contractId}/data-passes/bookables")
    suspend fun getBookableDataPasses(
        @PathParam("customerId") customerId: String,
        @PathParam("contractId") contractId: String,
        @HeaderParam("Cache-Control") cacheControl:String?,
    ): List<DataPassDto>

    /**
     * The conversation id is sent as a header, separate from the path parameters and body.
     */
    @PostRequest("customers/{customerId}/contracts/{contractId}/data-passes")
    suspend fun bookDataPass(
        @HeaderParam("X-B3-ConversationId") conversationId: String,
        @PathParam("customerId") customerId: String,
        @PathParam("contractId") contractId: String,
        @BodyParam body: BookDataPassRequest,
    ): HttpResult<Unit>
}
