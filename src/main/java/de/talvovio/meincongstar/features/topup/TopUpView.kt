/*
 * Gets a TopUpViewModel from LocalViewModelOwner, collects its screenState while the lifecycle is
 * active, and hands that state plus the view model's handleEvent down to the content.
 * TopUpContentBody draws only from the state it is given and reports every tap as a
 * TopUpViewEvent, so the view model alone decides what each tap does. Dialog buttons reuse the
 * same event path.
 */
package de.talvovio.meincongstar.features.topup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.R
import obfuscated.DialogButton
import obfuscated.LocalViewModelOwner

@Composable
internal fun TopUpView() {
    val viewModel by LocalViewModelOwner.current.viewModel(TopUpViewModel::class, null) { null }
    val state by viewModel.screenState.collectAsStateWithLifecycle()

    TopUpContent(
        state = state,
        onEvent = viewModel::handleEvent
    )
}

@Composable
private fun TopUpContent(
    state: TopUpScreenState,
    onEvent: (TopUpViewEvent) -> Unit
) {
    Box(contentAlignment = Alignment.TopStart) {
        TopUpContentBody(state, onEvent)
    }
}

/**
 * The balance, the top-up options the contract offers (direct debit, cash code when offered,
 * comfort top-up last) and an open error dialog.
 */
@Composable
internal fun TopUpContentBody(state: TopUpScreenState, onEvent: (TopUpViewEvent) -> Unit) {
    Column {
        // The balance is held in cents and split into euros and a two-digit remainder, for example
        // 1205 becomes "12,05"; a null credit hides the line.
        state.topUpCredit?.let { cents ->
            Text(stringResource(R.string.top_up_balance_label, "%d,%02d".format(cents / 100, Math.abs(cents % 100))))
        }
        // All three options stop reacting to taps while isLoading is set, so no second request can
        // start before the current one ends.
        if (state.hasTopUpOption) {
            Text(
                text = stringResource(R.string.top_up_option_direct_debit),
                modifier = Modifier.clickable(enabled = !state.isLoading) { onEvent(TopUpViewEvent.DirectDebit) },
            )
            if (state.cashCodeEnabled) {
                Text(
                    text = stringResource(R.string.top_up_option_cash_code),
                    modifier = Modifier.clickable(enabled = !state.isLoading) { onEvent(TopUpViewEvent.CashCode) },
                )
            }
            Text(
                text = stringResource(R.string.comfort_topup_title),
                modifier = Modifier.clickable(enabled = !state.isLoading) { onEvent(TopUpViewEvent.ComfortTopUp) },
            )
        }
        state.dialogState?.let { dialog ->
            Text(stringResource(dialog.header))
            Text(dialog.message)
            // The negative button is optional and comes before the positive one.
            dialog.negativeAction?.let { DialogButtonText(it, onEvent) }
            DialogButtonText(dialog.positiveAction, onEvent)
        }
    }
}

@Composable
private fun DialogButtonText(button: DialogButton<*>, onEvent: (TopUpViewEvent) -> Unit) {
    // A button whose action is not a TopUpViewEvent draws nothing, because there is no event to
    // send.
    val action = button.action as? TopUpViewEvent ?: return
    // With no textRes the button falls back to the generic positive label.
    Text(
        text = button.textRes?.let { stringResource(it) } ?: stringResource(R.string.dialog_positive),
        modifier = Modifier.clickable { onEvent(action) },
    )
}
