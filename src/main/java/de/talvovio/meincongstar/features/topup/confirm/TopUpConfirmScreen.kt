/*
 * Confirms a top-up. The screen starts fetching the payment information when its view is created,
 * then shows TopUpConfirmView, which redraws from the view model's TopUpConfirmUiState. The
 * confirm text calls performTopUp unless a request is loading. An open dialog is drawn with its
 * header, message and buttons, and each button sends its TopUpConfirmDialogEvent back to
 * handleDialogEvent. Callers build the arguments with createArguments.
 */
package de.talvovio.meincongstar.features.topup.confirm

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import obfuscated.BankAccountInput
import obfuscated.LocalViewModelOwner

/**
 * Confirms a top-up of the amount passed in its arguments, charged to the bank account on file or
 * to the one entered before.
 */
class TopUpConfirmScreen(arguments: Bundle) : BaseScreen(arguments) {
    private val viewModel: TopUpConfirmViewModel by viewModels()

    override fun onCreateView(savedInstanceState: Bundle?): View {
        // This runs on every onCreateView, so a recreated view fetches the payment information
        // again before composing.
        viewModel.fetchPaymentInformation()
        return createComposeView { TopUpConfirmView() }
    }

    companion object {
        /**
         * The keys TopUpConfirmViewModel reads: the amount's display value, whether this is the
         * initial top-up and a newly entered bank account.
         */
        fun createArguments(amount: String, isInitialTopUp: Boolean, newBankAccount: BankAccountInput?) = Bundle().apply {
            putString("TopUpAmount", amount)
            putBoolean("IsInitialTopUp", isInitialTopUp)
            // The key is written even when newBankAccount is null, so the reader finds the key
            // with a null value.
            putParcelable("NewBankAccount", newBankAccount)
        }
    }
}

@Composable
internal fun TopUpConfirmView() {
    val viewModel by LocalViewModelOwner.current.viewModel(TopUpConfirmViewModel::class, null) { null }
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Column {
        Text(state.header)
        state.iban?.let { Text(stringResource(R.string.top_up_confirm_bank_account, it)) }
        Text(
            text = stringResource(R.string.top_up_confirm_button),
            modifier = Modifier.clickable(enabled = !state.loading) { viewModel.performTopUp() },
        )
        state.dialog?.let { dialog ->
            Text(stringResource(dialog.header))
            Text(dialog.message)
            // The negative button comes before the positive one, and a missing action is dropped.
            // A button whose action is not a TopUpConfirmDialogEvent is skipped by return@forEach,
            // which ends only that iteration.
            listOfNotNull(dialog.negativeAction, dialog.positiveAction).forEach { button ->
                val event = button.action as? TopUpConfirmDialogEvent ?: return@forEach
                // Without a textRes, the button falls back to the generic dialog_positive label,
                // whichever side it is on.
                Text(
                    text = button.textRes?.let { stringResource(it) } ?: stringResource(R.string.dialog_positive),
                    modifier = Modifier.clickable { viewModel.handleDialogEvent(event) },
                )
            }
        }
    }
}
