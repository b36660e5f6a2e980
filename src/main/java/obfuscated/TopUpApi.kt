package obfuscated

import de.talvovio.meincongstar.core.network.mars.topup.TopUpCashCodeResponse
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest
import de.talvovio.meincongstar.core.network.mars.topup.TopUpStatusDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Both top-up calls share the same path and body type; they differ only in how the response is
 * decoded.
 */
interface TopUpApi {

    /**
     * Calls the cash code top up endpoint of the mars api
     */
    @POST("customers/{customerId}/contracts/{contractId}/top-up")
    suspend fun topUpCashCode(
        @Path("customerId")
        customerId: String,
        @Path("contractId")
        contractId: String,
        @Header("X-B3-ConversationId")
        conversationId: String,
        @Body
        request: TopUpRequest
    ): TopUpCashCodeResponse

    /**
     * Calls the top up endpoint of the mars api
     */
    @POST("customers/{customerId}/contracts/{contractId}/top-up")
    suspend fun topUp(
        @Path("customerId")
        customerId: String,
        @Path("contractId")
        contractId: String,
        @Header("X-B3-ConversationId")
        conversationId: String,
        @Body
        request: TopUpRequest
    ): HttpResult<Unit>

    /**
     * Gets the top up status.
     *
     * @param customerId The customer id.
     * @param contractId The contract id.
     */
    @GET("customers/{customerId}/contracts/{contractId}/top-up/status")
    suspend fun getTopUpStatus(
        @Path("customerId")
        customerId: String,
        @Path("contractId")
        contractId: String
    ): TopUpStatusDto
}
