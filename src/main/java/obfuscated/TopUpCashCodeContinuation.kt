/*
 * Suspending block that sends a cash-code top-up request through the repository's API for the
 * given customer, contract and conversation, and returns the API's response.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.topup.TopUpCashCodeResponse
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest

internal class TopUpCashCodeContinuation(
    private val repository: TopUpRepository,
    private val customerId: String,
    private val contractId: String,
    private val conversationId: String,
    private val cashCode: String
) : suspend (CoroutineScopeBase) -> TopUpCashCodeResponse {
    /**
     * Only the request type and the cash code are set; the other two request fields are passed as
     * null.
     */
    override suspend fun invoke(scope: CoroutineScopeBase): TopUpCashCodeResponse =
        repository.topUpApi.topUpCashCode(
            customerId,
            contractId,
            conversationId,
            TopUpRequest(null, TopUpRequest.Type.CASHCODE_TOPUP, null, cashCode),
        )
}
