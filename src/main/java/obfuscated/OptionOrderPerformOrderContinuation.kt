/*
 * Sets the loading state, orders the checkout option with its payment key for contractId, then
 * tracks success, notifies and navigates back; if orderOption throws, those three steps are
 * skipped.
 */
package obfuscated

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.mars.options.OrderOptionRequest

private suspend fun OptionOrderCheckoutViewModel.performOrder() {
    _uiState.value = loadingState
    OrderOptionRequest(
        orderData.checkoutData.option.id,
        orderData.checkoutData.paymentKey,
    ).also {
        optionModel.orderOption(contractId, it)
    }
    trackOrderResult(true, null, null)
    notificationHandler.show(R.string.option_checkout_option_booked_success_message, "options")
    navController.popWithDefaults()
}
