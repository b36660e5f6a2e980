/*
 * Shows the compose view for the no-contracts case and turns the view model's next actions into
 * navigation, either to the postbox list or back. After each action is handled, the action is
 * reset to Idle.
 */
package de.talvovio.meincongstar.features.contractselection

import android.os.Bundle
import android.view.View
import de.talvovio.libs.navigation.NavigationHelper
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.FlowUtils
import obfuscated.NavigatorExtensions

class NoContractsScreen(arguments: Bundle) : BaseScreen(arguments, false, 6) {

    private val viewModel by viewModels<NoContractsViewModel>()

    override fun onCreateView(bundle: Bundle?): View {
        viewModel.run {
            // Collection is tied to the screen's lifecycle owner.
            FlowUtils.collectIn(nextAction, lifecycleOwner(), ::handleAction)
        }
        return composeView {
            NoContractsView({
                viewModel.handleEvent(it)
            })
        }
    }

    private fun handleAction(action: NoContractsViewModel.NextAction) {
        if (action == NoContractsViewModel.NextAction.OpenPostboxList) {
            NavigationHelper.navigate(navigator(), "postbox_list", null, null, 6)
        } else if (action == NoContractsViewModel.NextAction.NavigateBack) {
            NavigatorExtensions.navigateBack(navigator())
        } else {
            action == NoContractsViewModel.NextAction.Idle
        }
        viewModel.run {
            // Resetting to Idle clears the handled action, so a later identical action is a fresh
            // value.
            nextAction.setValue(NoContractsViewModel.NextAction.Idle)
        }
    }

    override fun onBackPressed() {
        viewModel.run {
            // Back is routed to the view model as an event instead of navigating here.
            handleEvent(NoContractsViewEvent.Back)
        }
    }

}
