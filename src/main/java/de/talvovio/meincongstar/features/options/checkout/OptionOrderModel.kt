/*
 * Sends option orders and option cancellations for the selected contract, then signals success
 * through the shared DialogProvider. Both methods follow the same order: check for an active
 * contract, read the customer and contract ids, call the API, and turn a non-successful HTTP
 * response into HttpException. The success dialog is shown only after that check passes. Failures
 * propagate to the suspending caller.
 */
package de.talvovio.meincongstar.features.options.checkout

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.network.mars.options.OrderOptionRequest

import de.talvovio.meincongstar.shared.domain.BookedOption
import obfuscated.DialogEvent
import obfuscated.DialogProvider
import javax.inject.Inject
import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.df
import javax.inject.Singleton
import retrofit2.HttpException
import retrofit2.Response

@df
@Singleton
class OptionOrderModel @Inject constructor(
    private val services: ProtectedServices,
    private val dialogProvider: DialogProvider,
    private val dataStore: SystemDataStore
) {
    suspend fun sendOrder(optionId: String, optionOrderRequest: OrderOptionRequest) {
        // This check runs before the ids are read; its message names both customerId and
        // contractId.
        dataStore.requireActiveContract("customerId and contractId must be set when ordering an option")
        val customerId = dataStore.getCustomerId()
        val contractId = dataStore.getSelectedContractId()

        // A new request is built from only productId and predecessorId, so no other fields of the
        // passed request are sent. A non-successful response throws HttpException wrapping the
        // error body, which must be non-null here.
        services.api.orderOption(
            optionId,
            customerId,
            contractId,
            OrderOptionRequest(optionOrderRequest.productId, optionOrderRequest.predecessorId)
        ).also { if (!it.httpResponse.isSuccessful) throw HttpException(Response.error<Unit>(it.errorBody!!, it.httpResponse)) }

        // This line is reached only after a successful response, because any failure above has
        // already thrown.
        dialogProvider.show(DialogEvent.Success)
    }

    suspend fun terminateOption(optionId: String, bookedOption: BookedOption) {
        dataStore.requireActiveContract("customerId and contractId must be set when terminating an option")
        val customerId = dataStore.getCustomerId()
        val contractId = dataStore.getSelectedContractId()

        // The same ids are used as for ordering, plus the booked option's instanceId; failures
        // throw the same way as in sendOrder.
        services.api.cancelOption(
            optionId,
            customerId,
            contractId,
            bookedOption.instanceId
        ).also { if (!it.httpResponse.isSuccessful) throw HttpException(Response.error<Unit>(it.errorBody!!, it.httpResponse)) }

        dialogProvider.show(DialogEvent.Success)
    }
}
