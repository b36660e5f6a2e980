/*
 * Shows the contract as a Compose view bound to its view model, sending a tracking view event and
 * reloading the contract every time the screen is shown.
 */
package de.talvovio.meincongstar.features.contract

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.ui.BaseScreen

class ContractScreen(arguments: Bundle) : BaseScreen(arguments, true) {

    private val viewModel: ContractViewModel by viewModels()

    override fun onShow() {
        tracking.trackViewEvent(listOf("vertrag"))
        // Runs each time the screen is shown, not only on first creation.
        viewModel.loadContract()
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        return createComposeView {
            ContractView(
                viewModel = viewModel,
            )
        }
    }
}
