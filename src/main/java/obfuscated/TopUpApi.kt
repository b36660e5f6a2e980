package obfuscated

import de.talvovio.meincongstar.core.network.mars.topup.TopUpCashCodeResponse
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest
import de.talvovio.meincongstar.core.network.mars.topup.TopUpStatusDto

/**
 * Both top-up calls share the same path and body type; they differ only in how the response is
 * decoded.
 */
interface TopUpApi {

    /**
     * Calls the cash code top up endpoint of the mars api
     */
    @yG5("customers/{customerId}/contracts/{contractId}/top-up")
    suspend fun topUpCashCode(
        @EN5("customerId")
        customerId: String,
        @EN5("contractId")
        contractId: String,
        @Iw3("X-B3-ConversationId")
        conversationId: String,
        @Gc0
        request: TopUpRequest
    ): TopUpCashCodeResponse

    /**
     * Calls the top up endpoint of the mars api
     */
    @yG5("customers/{customerId}/contracts/{contractId}/top-up")
    suspend fun topUp(
        @EN5("customerId")
        customerId: String,
        @EN5("contractId")
        contractId: String,
        @Iw3("X-B3-ConversationId")
        conversationId: String,
        @Gc0
        request: TopUpRequest
    ): HttpResult<Unit>

    /**
     * Gets the top up status.
     *
     * @param customerId The customer id.
     * @param contractId The contract id.
     */
    @vj3("customers/{customerId}/contracts/{contractId}/top-up/status")
    suspend fun getTopUpStatus(
        @EN5("customerId")
        customerId: String,
        @EN5("contractId")
        contractId: String
    ): TopUpStatusDto
}
