/*
 * Runs the cash-code top-up as one suspending sequence on the view model's collaborators. It reads
 * the entered code, the customer id and the selected contract. It sends them with the order id to
 * the top-up repository. Only after that call returns does it track the event, ask for the rating
 * dialog, empty the field, show a success notification and navigate.
 */
package obfuscated

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import kotlinx.coroutines.withContext

/**
 * Redeems the entered cash code, tracks the successful top-up and returns to the dashboard.
 */
internal class RedeemCashCodeRunner(private val viewModel: TopUpViewModel) {

    suspend operator fun invoke() {
        // Runs before any check, so cached balance data is dropped even if the id check or the
        // request below fails.
        viewModel.balanceRepository.clearCache()
        val cashCode = viewModel.cashCodeField.text.value
        val customerId = viewModel.systemDataStore.getCustomerId()
        // A customer id of "-1" throws IllegalArgumentException here, before any contract lookup
        // or network call.
        require(customerId != "-1") {
            "customer id must not be unknown when requesting /top-up"
        }
        val contractId = viewModel.selectedContractRepository.storage.getSelectedContractId()
        // The request runs on the IO dispatcher; if it throws, none of the later steps run.
        val response = withContext(AppDispatchers.io) {
            viewModel.topUpRepository.topUpCashCode(
                customerId = customerId,
                contractId = contractId,
                conversationId = viewModel.orderId,
                cashCode = cashCode,
            )
        }
        // order_value is sent as a fixed 0.0.
        viewModel.tracking.trackEvent(
            "topup_success",
            TrackingEventType.Transaction,
            "cash_code_aufladung_erfolgreich",
            mapOf(
                "order_id" to viewModel.orderId,
                "order_value" to 0.0,
                "product_name" to listOf("cash_code_aufladung"),
                "product_id" to listOf(""),
                "product_category" to listOf("prepaid"),
                "product_status" to "conf",
                "product_cluster" to listOf("mobilfunk"),
            )
        )
        val newBalance = response.balance
        viewModel.dialogProvider.showDialog("PLAY_STORE_RATING")
        // The entered code is cleared only after a successful redemption.
        viewModel.cashCodeField.updateText("")
        // For a non-null balance, every dot becomes a comma, so "12.50" is shown as "12,50"; a
        // null balance uses the message without an amount.
        val message = if (newBalance != null) {
            viewModel.resources.getString(
                R.string.topup_cash_code_success_description_short,
                newBalance.replace(".", ",")
            )
        } else {
            viewModel.resources.getString(R.string.topup_success_description_short_without_amount)
        }
        viewModel.notificationHandler.showSuccessNotificationWithMessage(
            message = message,
            route = "dashboard"
        )
        // Navigation is the final step and combines the nav options, the dashboard stack selection
        // and the /dashboard route.
        viewModel.navController.navigate(
            combine(
                combine(NavOptions(6, false), SelectStack("dashboard")),
                NavRoute("/dashboard", null)
            )
        )
    }
}
