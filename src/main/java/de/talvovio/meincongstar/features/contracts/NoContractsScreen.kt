package de.talvovio.meincongstar.features.contracts

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.shared.util.observeFlow

class NoContractsScreen(arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel: NoContractsViewModel by viewModels()

    /**
     * Back is passed to the view model as an event, and its resulting action decides where to go.
     */
    override fun navigateBack() {
        viewModel.handleEvent(NoContractsViewEvent.BackPressed)
    }

    override fun createView(savedInstanceState: Bundle?): View {
        observeFlow(viewModel.state, viewLifecycleOwner, ::handleAction)

        return createComposeView(content = {
            NoContractsView(viewModel::handleEvent)
        })
    }

    /**
     * Each action is reset to Idle once handled, so the same action is not handled again when the
     * state is collected again.
     */
    private fun handleAction(action: NoContractsViewModel.NextAction) = when (action) {
        is NoContractsViewModel.NextAction.Idle -> Unit
        is NoContractsViewModel.NextAction.Navigate -> navigateToLogin()
        is NoContractsViewModel.NextAction.Cancelled -> navController.navigate("postbox_list")
    }.also { viewModel.state.value = NoContractsViewModel.NextAction.Idle }

    private fun navigateToLogin() {
        navController.navigate("/login")
    }
}
