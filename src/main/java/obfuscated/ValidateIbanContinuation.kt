/*
 * Validates a bank account through the repository and stores its IBAN and BIC in the view model.
 * It then opens the top-up confirmation screen as an initial top-up of the fixed FIFTEEN amount.
 */
package obfuscated

import android.os.Bundle
import de.talvovio.meincongstar.core.network.mars.bankaccount.ValidateIbanRequest
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest

internal suspend fun validateIbanContinuation(
    viewModel: TopUpAddBankAccountViewModel,
    request: ValidateIbanRequest,
) {
    // If validation throws, the exception propagates and neither the stored account nor the
    // navigation happens.
    viewModel.pendingNavigation = viewModel.paymentAccountRepository.validateBankAccount(request).let { BankAccountInput(it.iban, it.bic) }

    val amount = TopUpRequest.Amount.FIFTEEN.displayValue
    val bankAccount = viewModel.pendingNavigation

    // These keys must match the names the confirmation destination reads from its arguments.
    val args = Bundle().apply {
        putString("TopUpAmount", amount)
        putBoolean("IsInitialTopUp", true)
        putParcelable("NewBankAccount", bankAccount)
    }

    viewModel.navController.navigate("topup_confirm", args)
}
