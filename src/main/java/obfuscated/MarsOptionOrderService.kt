/*
 * Orders or terminates an option for the customer and contract stored in systemDataStore: each
 * call checks the ids, reads them, sends the API request with the token, and only after that
 * request returns shows the dialog keyed PLAY_STORE_RATING.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.options.OrderOptionRequest

class MarsOptionOrderService(
    val protectedServices: ProtectedServices,
    val dialogProvider: DialogProvider,
    val systemDataStore: SystemDataStore,
) {
    suspend fun orderOption(token: String, body: OrderOptionRequest) {
        systemDataStore.requireValidIds("customerId and contractId must be set when ordering an option")

        val customerId = systemDataStore.getCustomerId()
        val contractId = systemDataStore.getSelectedContractId()

        // The request is rebuilt from productId and predecessorId alone.
        protectedServices.api.orderOption(
            token,
            customerId,
            contractId,
            OrderOptionRequest(body.productId, body.predecessorId),
        )

        dialogProvider.show("PLAY_STORE_RATING")
    }

    suspend fun terminateOption(token: String, option: BookedOption) {
        systemDataStore.requireValidIds("customerId and contractId must be set when terminating an option")

        val customerId = systemDataStore.getCustomerId()
        val contractId = systemDataStore.getSelectedContractId()
        // The booked option is identified by its instanceId only.
        protectedServices.api.terminateOption(
            token,
            customerId,
            contractId,
            option.instanceId,
        )

        dialogProvider.show("PLAY_STORE_RATING")
    }
}
