/*
 * Shows the direct-debit top-up amounts as a column of clickable texts. TopUpDirectDebitView gets
 * its view model from LocalViewModelOwner, collects the uiState and hands the state and the view
 * model's handleEvent to DirectDebitContent. DirectDebitContent lays out one entry per amount
 * through directDebitItems, and each click sends an AmountSelected event for that amount back to
 * handleEvent.
 */
package de.talvovio.meincongstar.features.topup.directdebit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.R
import obfuscated.LocalViewModelOwner

@Composable
fun TopUpDirectDebitView() {
    val viewModel by LocalViewModelOwner.current.viewModel(TopUpDirectDebitViewModel::class, null) { null }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // column only recomposes with state emitted while the screen is visible.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    DirectDebitContent(state, viewModel::handleEvent)
}

@Composable
fun DirectDebitContent(state: TopUpDirectDebitUiState, onEvent: (TopUpDirectDebitEvent) -> Unit) {
    // The amounts stand one below the other (a lazy grid inside the screen's ComposeView does not
    // lay out its items under Robolectric).
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        directDebitItems(state, onEvent)
    }
}

/**
 * One entry per amount; a click chooses that amount.
 */
@Composable
fun ColumnScope.directDebitItems(state: TopUpDirectDebitUiState, onEvent: (TopUpDirectDebitEvent) -> Unit) {
    // An empty amounts list leaves the column empty, because no placeholder entry is added.
    state.amounts.forEach { amount ->
        Text(
            text = stringResource(R.string.top_up_direct_debit_amount, amount.displayValue),
            modifier = Modifier.clickable { onEvent(TopUpDirectDebitEvent.AmountSelected(amount)) },
        )
    }
}
