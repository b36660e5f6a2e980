/*
 * Hosts the SIM management Compose view and turns the view model's one-shot actions into
 * navigation. onCreateView subscribes to nextViewAction before it builds the Compose content.
 * handleAction opens the multi-SIM termination confirmation, passing the card and product name in
 * a bundle, then writes NoAction back so the same value is not acted on twice. onHide sends a
 * page-view tracking event whose last content group contains the contract ID current at that
 * moment.
 */
package de.talvovio.meincongstar.features.simcard.manage

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.features.simcard.manage.ManageSimCardViewModel.NextViewAction
import de.talvovio.meincongstar.features.simcard.manage.ManageSimCardViewModel.NextViewAction.NavigateToConfirmMultiSim
import de.talvovio.meincongstar.features.simcard.manage.ManageSimCardViewModel.NextViewAction.NoAction

class ManageSimCardScreen(
    arguments: Bundle,
) : BaseScreen(
    arguments = arguments,
) {
    private val viewModel by viewModels<ManageSimCardViewModel>()

    override fun onHide() {
        val contractId = viewModel.contractId.value
        with(tracking) {
            trackViewEvent(
                contentGroups = listOf(
                    "vertrag",
                    "sim-karten-und-esim",
                    "sim-verwalten-$contractId",
                )
            )
        }
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        with(viewModel) {
            // Observing with viewLifecycleOwner ties the subscription to the view, so actions are
            // handled only while the view exists.
            nextViewAction.observe(viewLifecycleOwner) { handleAction(it) }
        }

        return createComposeView {
            ManageSimCardView(viewModel)
        }
    }

    private fun handleAction(action: NextViewAction) {
        when (action) {
            is NavigateToConfirmMultiSim -> {
                navController.navigate(
                    "confirm_multi_sim_termination",
                    Bundle().apply {
                        // These keys must match the ones ConfirmMultiSimTerminationViewModel reads
                        // from its SavedStateHandle, and there the card is mandatory.
                        putParcelable(
                            "argument confirm multisim termination sim card",
                            action.simCard,
                        )
                        putString(
                            "argument confirm multisim termination product name",
                            action.productName,
                        )
                    }
                )
            }
            // NoAction is the reset value, so handling it only leads to the reset below, which
            // assigns the same value again.
            NoAction -> Unit
        }
        // Reset so the action is handled only once
        viewModel.nextViewAction.value = NoAction
    }

    companion object
}
