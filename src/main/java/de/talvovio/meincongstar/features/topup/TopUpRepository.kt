package de.talvovio.meincongstar.features.topup

import de.talvovio.meincongstar.core.network.mars.topup.TopUpCashCodeResponse
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import obfuscated.DialogProvider
import javax.inject.Inject
import okhttp3.ResponseBody.Companion.toResponseBody
import obfuscated.TopUpApi

/**
 * Wraps TopUpApi so each call runs on the IO dispatcher; callers may invoke these from the main
 * thread.
 */
internal class TopUpRepository @Inject constructor(
    private val topUpApi: TopUpApi,
    private val dialogProvider: DialogProvider,
) {

    suspend fun topUp(
        customerId: String,
        contractId: String,
        conversationId: String,
        amount: TopUpRequest.Amount,
        bankAccount: TopUpRequest.BankAccount?
    ) {
        val result = withContext(Dispatchers.IO) {
            topUpApi.topUp(
                customerId,
                contractId,
                conversationId,
                TopUpRequest(amount, TopUpRequest.Type.INSTANT_TOPUP, bankAccount, null)

            )
        }
        // The call answers every HTTP status; a refused top-up is thrown here.
        if (!result.httpResponse.isSuccessful) {
            throw retrofit2.HttpException(retrofit2.Response.error<Unit>(result.errorBody ?: "".toResponseBody(), result.httpResponse))
        }

        // Runs only after topUp returns without throwing, so a failed top-up never triggers
        // the rating dialog.
        dialogProvider.showDialog("PLAY_STORE_RATING")
    }

    suspend fun topUpCashCode(
        customerId: String,
        contractId: String,
        conversationId: String,
        cashCode: String
    ): TopUpCashCodeResponse {
        return withContext(Dispatchers.IO) {
            topUpApi.topUpCashCode(
                customerId,
                contractId,
                conversationId,
                TopUpRequest(null, TopUpRequest.Type.CASHCODE_TOPUP, null, cashCode)
            )
        }
    }

    /**
     * Return type is inferred from getTopUpStatus, so changing that API changes this signature too.
     */
    suspend fun topUpStatus(
        customerId: String,
        contractId: String
    ) = withContext(Dispatchers.IO) {
        topUpApi.getTopUpStatus(customerId, contractId)
    }
}
