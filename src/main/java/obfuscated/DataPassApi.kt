/*
 * Declares a Retrofit interface for a contract's data passes. A suspend GET lists the bookable
 * passes, and a suspend POST books one from a request body. The customer and contract ids fill the
 * URL path.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.bookdatapasses.BookDataPassRequest
import de.talvovio.meincongstar.core.network.mars.datapass.DataPassDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface DataPassApi {

    /**
     * Retrofit leaves the Cache-Control header out when cacheControl is null.
     */
    @GET("customers/{customerId}/contracts/{contractId}/data-passes/bookables")
    suspend fun getBookableDataPasses(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Header("Cache-Control") cacheControl:String?,
    ): List<DataPassDto>

    @POST("customers/{customerId}/contracts/{contractId}/data-passes")
    suspend fun bookDataPass(
        @Header("X-B3-ConversationId") conversationId: String,
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Body body: BookDataPassRequest,
    ): HttpResult<Unit>
}
