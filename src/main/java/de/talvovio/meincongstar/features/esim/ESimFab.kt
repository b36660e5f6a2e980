/*
 * Shows the dashboard's eSIM floating button and sends its tap to the contract details. On first
 * composition it asks the view model to load the eSIM status and starts collecting its navigation
 * events. The button is drawn from the collected uiState and selected contract. A tap passes the
 * contract id to the view model, which answers with a navigation event that this composable turns
 * into a route call.
 */
package de.talvovio.meincongstar.features.esim

import android.os.Bundle
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.core.ui.LocalScreen
import de.talvovio.meincongstar.core.ui.viewModels

/**
 * The eSIM button the dashboard shows while the selected contract's eSIM is being prepared or is
 * ready for activation; hidden while its dialog is showing. A tap opens the contract's details.
 */
@Composable
fun ESimFab(isDialogShowing: Boolean) {
    val screen = LocalScreen.current
    val viewModel by screen.viewModels<ESimViewModel>()
    // Both effects are keyed on the view model, so each runs once per view model instance and
    // restarts only if that instance changes.
    LaunchedEffect(viewModel) {
        viewModel.loadESimStatus()
    }
    LaunchedEffect(viewModel) {
        viewModel.navigation.collect { event ->
            if (event is ESimViewModel.NavigationEvent.NavigateToContractDetails) {
                (screen as AbstractScreen).navController.navigate(
                    "/contracts/contract_details",
                    Bundle().apply { putString("argument_contract_id", event.contractId) },
                )
            }
        }
    }
    val state by viewModel.uiState.collectAsState()
    val contract by viewModel.selectedContract.collectAsState()
    val visible = state as? RecommendationUiState.Visible
    // The button is drawn only in the Visible state while no dialog shows. Hidden draws nothing.
    if (visible != null && !isDialogShowing) {
        // A tap while no contract is selected does nothing, because the click handler only calls
        // the view model for a non-null contract.
        ExtendedFloatingActionButton(
            modifier = Modifier.padding(16.dp).testTag("esim fab"),
            onClick = { contract?.let { viewModel.handleOnFabClick(it.id) } },
        ) {
            Row {
                eSimFabIcon()
                Text(stringResource(visible.labelRes), modifier = Modifier.padding(start = 8.dp))
            }
        }
    }
}
