/*
 * Fetches the top-up status for the stored customer and selected contract and turns it into either
 * a navigation or an error dialog. It clears any open dialog first, so a retry from a dialog's
 * Confirm button removes the old dialog before the new result appears. When a one-time top-up is
 * allowed, the status value is not read and the direct debit route opens. Exceptions from the
 * status call are not caught here. handleEvent catches them and passes them to
 * handleDirectDebitError.
 */
package de.talvovio.meincongstar.features.topup

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest
import de.talvovio.meincongstar.core.network.mars.topup.TopUpStatus
import de.talvovio.meincongstar.features.topup.confirm.TopUpConfirmScreen

internal suspend fun TopUpViewModel.runDirectDebitStatusCheck() {
    dialogState.value = null
    val customerId = selectedContractRepository.storage.getCustomerId()
    val contractId = selectedContractRepository.storage.getSelectedContractId()
    val topUpStatus = topUpRepository.topUpStatus(customerId, contractId)

    // Without a one-time top-up the status decides where the user goes next
    if (topUpStatus.oneTimeTopUpAllowed) {
        navController.navigate(
            "topup_direct_debit",
        )
    } else when (TopUpStatus.from(topUpStatus.status)) {
        TopUpStatus.INITIAL_TOP_UP_IN_PROGRESS -> {
            // No negativeText is given, so the dialog has a single OK button that only dismisses
            // it.
            showErrorDialog(
                header = R.string.top_up_initial_top_up_in_progress_title,
                message = resources.getString(R.string.top_up_direct_debit_legila_in_progress_description),
            )
        }

        TopUpStatus.INITIAL_TOP_UP_SUCCESSFUL -> {
            navController.navigate("topup_direct_debit")
        }

        TopUpStatus.BANK_ACCOUNT_MISSING,
        TopUpStatus.BANK_ACCOUNT_UPDATE_REQUIRED -> {
            navController.navigate(
                "topup_add_bank_account",
            )
        }

        // Opens the confirm screen preset to the FIFTEEN amount, flagged as the initial top-up,
        // with no new bank account.
        TopUpStatus.INITIAL_TOP_UP_REQUIRED -> {
            navController.navigate(
                "topup_confirm",
                TopUpConfirmScreen.createArguments(
                    amount = TopUpRequest.Amount.FIFTEEN.displayValue,
                    isInitialTopUp = true,
                    newBankAccount = null,
                ),
            )
        }

        TopUpStatus.BANK_ACCOUNT_IS_BEING_CHANGED -> {
            showErrorDialog(
                header = R.string.bank_account_pending_title,
                message = resources.getString(R.string.bank_account_pending_info),
            )
        }

        TopUpStatus.NOT_ALLOWED -> {
            showErrorDialog(
                message = resources.getString(R.string.top_up_direct_debit_generic_error),
                negativeText = R.string.dialog_negative,
            )
        }

        TopUpStatus.UNKNOWN -> {
            // Without a header or message, showErrorDialog falls back to the generic texts.
            // negativeText turns the positive button into a retry.
            showErrorDialog(
                negativeText = R.string.dialog_negative,
            )
        }

        TopUpStatus.MONTHLY_TOP_UP_EXISTS -> {
            showErrorDialog(
                negativeText = R.string.dialog_negative,
            )
        }
    }
}
