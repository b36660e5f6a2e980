/*
 * Reports a successful eSIM activation to tracking, then shows the Compose success view and
 * follows the view model's nextAction. The tracking covers a view event, a transaction event, an
 * extra "esim_buyer" property and a screen track. All of these run in onCreateView, so they repeat
 * each time the view is created. A Dashboard action navigates to "/dashboard", and every handled
 * action is then set back to None.
 */
package de.talvovio.meincongstar.features.esim

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.tracking.ScreenTracker
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.observe

class ESimActivationSuccessScreen(arguments: Bundle) : BaseScreen(
    arguments = arguments
) {
    private val viewModel: ESimActivationSuccessViewModel by viewModels()

    override fun onCreateView(savedInstanceState: Bundle?): View {
        viewModel.run {
            tracking.trackViewEvent(
                listOf("esim-aktivierung", "aktivierung-erfolgreich")
            )
            tracking.trackEvent(
                "esim_sim_card_activated",
                TrackingEventType.Transaction,
                "esim-aktivierung-erfolgreich"
            )
            tracking.setExtraProperty("esim_buyer", "true", true)
        }

       ScreenTracker.track("esim_activation_success")

        // handleAction writes None back into nextAction, which calls the observer once more with
        // None. The None branch does nothing, so the loop ends after one extra pass.
        viewModel.nextAction.observe(viewLifecycleOwner, ::handleAction)

        return composeView {
            ESimActivationSuccessView(viewModel)
        }
    }

    private fun handleAction(action: ESimActivationSuccessViewModel.NextAction) {
        when (action) {
            ESimActivationSuccessViewModel.NextAction.Dashboard -> navController.navigate("/dashboard")
            // nothing to do while no action is pending
            ESimActivationSuccessViewModel.NextAction.None -> Unit
        }
        // Back to the resting state, so the action is not replayed when the flow is collected anew.
        viewModel.nextAction.value = ESimActivationSuccessViewModel.NextAction.None
    }
}
