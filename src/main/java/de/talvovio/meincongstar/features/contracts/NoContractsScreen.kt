/*
 * Shows a Compose view for a user without contracts and sends its UI events and back presses to
 * NoContractsViewModel. The view model's state is turned into navigation: Navigate opens login and
 * Cancelled opens the postbox list. Once handled, the state is set back to Idle.
 */
package de.talvovio.meincongstar.features.contracts

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.FlowUtils

class NoContractsScreen(arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel: NoContractsViewModel by viewModels()

    override fun navigateBack() {
        // Back does not navigate here. The view model decides, and its resulting state arrives
        // through handleAction.
        viewModel.handleEvent(NoContractsEvent.BackPressed)
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        FlowUtils.observe(viewModel.getState(), viewLifecycleOwner) { handleAction(it) }

        return createComposeView(content = {
            NoContractsView(viewModel::handleEvent)
        })
    }

    private fun handleAction(action: NoContractsViewModel.UiState) = when (action) {
        is NoContractsViewModel.UiState.Idle -> Unit
        is NoContractsViewModel.UiState.Navigate -> navigateToLogin()
        is NoContractsViewModel.UiState.Cancelled -> navController.navigate("postbox_list")
    }.also { viewModel.getState().value = NoContractsViewModel.UiState.Idle }

    private fun navigateToLogin() {
        navController.navigate("/login")
    }
}
