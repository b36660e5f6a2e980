/*
 * Starts a direct-debit top-up. It clears any shown error, loads the customer and balance, submits
 * them on the IO dispatcher, then navigates or shows an error dialog based on the reply.
 * Everything except the submit runs on the caller's context, so navigation and dialog state change
 * there.
 */
package obfuscated

import android.os.Bundle

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest
import de.talvovio.meincongstar.core.network.mars.topup.TopUpStatus
import de.talvovio.meincongstar.core.network.mars.topup.TopUpStatusDto

import kotlinx.coroutines.withContext

internal class TryToStartDirectDebitLambda(
    private val viewModel: TopUpViewModel
) {
    suspend operator fun invoke() {
        // Cleared first so a dialog from an earlier attempt is not left showing while the new
        // request runs.
        viewModel.errorDialog.value = null
        val customer = viewModel.customerRepository.customer.resolve()
        val balance = viewModel.balanceRepository.balance.load()
        val response: TopUpStatusDto =
            withContext(AppDispatchers.io) { viewModel.topUpRepository.submitTopUp(customer, balance) }

        // When a one-time top-up is allowed, the status is not inspected at all.
        if (response.oneTimeTopUpAllowed) {
            viewModel.navController.navigate("topup_direct_debit")
        } else {
            when (TopUpStatus.fromStatus(response.status)) {
                TopUpStatus.READY_TO_SUBMIT_SELECTED_TOP_UP -> {
                    // The confirm screen gets the FIFTEEN amount's display text, flagged as an
                    // initial top-up with no new bank account.
                    val amount = TopUpRequest.Amount.FIFTEEN.displayValue
                    val bundle = Bundle()
                    bundle.putString("TopUpAmount", amount)
                    bundle.putBoolean("IsInitialTopUp", true)
                    bundle.putParcelable("NewBankAccount", null)
                    viewModel.navController.navigate("topup_confirm", bundle)
                }

                // Same destination as the oneTimeTopUpAllowed branch.
                TopUpStatus.TOP_UP_POSSIBLE_AND_BANK_ACCOUNT_EXITS ->
                    viewModel.navController.navigate("topup_direct_debit")

                TopUpStatus.GENERIC_ERROR ->
                    viewModel.showErrorDialog(
                        errorMessage = viewModel.resources.getString(R.string.top_up_direct_debit_generic_error),
                        negativeButtonText = R.string.dialog_negative
                    )

                TopUpStatus.BANK_ACCOUNT_UNDER_REVIEW ->
                    viewModel.showErrorDialog(
                        R.string.bank_account_pending_title,
                        viewModel.resources.getString(R.string.bank_account_pending_info)
                    )

                // This case and TOP_UP_TYPE_NOT_SUPPORTED show a dialog with only the negative
                // button text set, leaving the other arguments at their defaults.
                TopUpStatus.UNKNOWN ->
                    viewModel.showErrorDialog(
                        negativeButtonText = R.string.dialog_negative
                    )

                TopUpStatus.INITIAL_TOP_UP_IN_PROGRESS ->
                    viewModel.showErrorDialog(
                        title = R.string.top_up_initial_top_up_in_progress_title,
                        errorMessage = viewModel.resources.getString(R.string.top_up_direct_debit_legila_in_progress_description)
                    )

                // Both statuses send the user to the screen for adding a bank account.
                TopUpStatus.NO_BANK_ACCOUNT_IN_PROPOSITION,
                TopUpStatus.NO_SELECTABLE_CREDIT_TYPE_CONFIGURED ->
                    viewModel.navController.navigate("topup_add_bank_account")

                TopUpStatus.TOP_UP_TYPE_NOT_SUPPORTED ->
                    viewModel.showErrorDialog(
                        negativeButtonText = R.string.dialog_negative
                    )
            }
        }
    }
}
