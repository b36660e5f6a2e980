/*
 * Asks for an IBAN. The screen class only hands createComposeView its content value,
 * topUpAddBankAccountComposable. TopUpAddBankAccountView takes a TopUpAddBankAccountViewModel from
 * LocalViewModelOwner and redraws from its uiState. Each keystroke goes back through
 * onIbanChanged, so the field shows whatever the state holds. The submit text calls submit.
 */
package de.talvovio.meincongstar.features.topup.addbankaccount

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import obfuscated.LocalViewModelOwner
import obfuscated.TopUpAddBankAccountViewModel

/**
 * Asks for the bank account of the first direct-debit top-up when none is on file.
 */
class TopUpAddBankAccountScreen(arguments: Bundle) : BaseScreen(arguments) {
    override fun onCreateView(savedInstanceState: Bundle?): View = createComposeView(topUpAddBankAccountComposable)
}

@Composable
internal fun TopUpAddBankAccountView() {
    val viewModel by LocalViewModelOwner.current.viewModel(TopUpAddBankAccountViewModel::class, null) { null }
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Column {
        Text(stringResource(R.string.top_up_add_bank_account_title))
        TextField(
            value = state.iban,
            onValueChange = viewModel::onIbanChanged,
            label = { Text(stringResource(R.string.top_up_add_bank_account_iban_hint)) },
            isError = state.ibanError != null,
            supportingText = state.ibanError?.let { error -> { Text(error) } },
        )
        // The clickable is disabled while state.isLoading is true, so taps during a running
        // request don't call submit again.
        Text(
            text = stringResource(R.string.top_up_add_bank_account_button),
            modifier = Modifier.clickable(enabled = !state.isLoading) { viewModel.submit() },
        )
    }
}
