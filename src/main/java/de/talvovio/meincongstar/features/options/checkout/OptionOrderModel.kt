package de.talvovio.meincongstar.features.options.checkout

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.network.mars.options.OrderOptionRequest

import obfuscated.BookedOption
import obfuscated.DialogEvent
import obfuscated.DialogProvider
import obfuscated.Inject
import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.df
import obfuscated.sr4

@df
@sr4
class OptionOrderModel @Inject constructor(
    private val services: ProtectedServices,
    private val dialogProvider: DialogProvider,
    private val dataStore: SystemDataStore
) {
    suspend fun sendOrder(optionId: String, optionOrderRequest: OrderOptionRequest) {
        // The call fails early with this message when either id is missing, before the ids are
        // read below.
        dataStore.requireCustomerAndContract("customerId and contractId must be set when ordering an option")
        val customerId = dataStore.getCustomerId()
        val contractId = dataStore.getContractId()

        services.api.orderAnOption(
            optionId,
            customerId,
            contractId,
            OrderOptionRequest(optionOrderRequest.productId, optionOrderRequest.predecessorId)
        )

        // The success event is sent only after the API call returns, so a thrown error skips it.
        dialogProvider.sendEvent(DialogEvent.SharedDialogState.SuccessEvent)
    }

    suspend fun terminateOption(optionId: String, bookedOption: BookedOption) {
        dataStore.requireCustomerAndContract("customerId and contractId must be set when terminating an option")
        val customerId = dataStore.getCustomerId()
        val contractId = dataStore.getContractId()

        services.api.cancelAnOption(
            optionId,
            customerId,
            contractId,
            bookedOption.customerOptionId
        )

        // Same as ordering, success is signalled only after cancellation returns.
        dialogProvider.sendEvent(DialogEvent.SharedDialogState.SuccessEvent)
    }
}
