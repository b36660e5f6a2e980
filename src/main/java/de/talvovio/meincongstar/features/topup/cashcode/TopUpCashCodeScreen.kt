/*
 * Builds the cash code top-up as a Compose view whose state comes from a TopUpViewModel found
 * through LocalViewModelOwner. The title, explanation, code, input error and presence of the
 * redeem button all come from that state. Typing goes back through onCashCodeChanged, and the
 * redeem text calls redeem. The other-number link bypasses the state and opens a custom tab
 * through the view model's urlLauncher.
 */
package de.talvovio.meincongstar.features.topup.cashcode

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import obfuscated.LocalViewModelOwner
import obfuscated.TopUpViewModel

/**
 * Tops up with a cash code bought in a shop: the code is entered and redeemed on the contract.
 */
class TopUpCashCodeScreen(arguments: Bundle) : BaseScreen(arguments) {
    override fun onCreateView(savedInstanceState: Bundle?): View = createComposeView { TopUpCashCodeContent() }
}

/**
 * The explanation, the code field with its error, the link for another number's top-up and the
 * redeem button.
 */
@Composable
internal fun TopUpCashCodeContent() {
    val viewModel by LocalViewModelOwner.current.viewModel(TopUpViewModel::class, null) { null }
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The context is read during composition because the click lambda below runs outside it, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    Column {
        Text(state.title)
        Text(state.explanationText)
        TextField(
            value = state.cashCode,
            onValueChange = viewModel::onCashCodeChanged,
            label = { Text(stringResource(R.string.top_up_cash_code_input_hint)) },
            isError = state.inputError != null,
            supportingText = state.inputError?.let { error -> { Text(error) } },
        )
        Text(stringResource(R.string.top_up_cash_code_other_msisdn))
        Text(
            text = stringResource(R.string.top_up_cash_code_other_msisdn_button),
            modifier = Modifier.clickable {
                // The URL comes from a string resource, so it is resolved with the current context
                // at click time.
                viewModel.urlLauncher.openCustomTab(context, context.getString(R.string.topup_cashcode_url))
            },
        )
        // When showRedeemButton is false, the redeem text is left out of the layout, not just
        // disabled.
        if (state.showRedeemButton) {
            Text(
                text = stringResource(R.string.top_up_cash_code_button),
                modifier = Modifier.clickable { viewModel.redeem() },
            )
        }
    }
}
