/*
 * Confirmation screen for ending a multi-SIM: creating the view sends a tracking event, starts
 * observing the view model's termination flag, and then hands the nav controller and view model to
 * the composable view. Once termination is reported, a long toast confirms it and the screen
 * navigates away.
 */
package de.talvovio.meincongstar.features.simcard.manage

import android.os.Bundle
import android.view.View
import android.widget.Toast
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject

internal class ConfirmMultiSimTerminationScreen(
    arguments: Bundle
) : BaseScreen(
    arguments, false
) {

    @Inject
    private lateinit var talvovioToast: TalvovioToast

    val viewModel by viewModels<ConfirmMultiSimTerminationViewModel>()

    override fun onCreateView(savedInstanceState: Bundle?): View {
        // Runs in onCreateView, so the event is sent again each time the view is recreated.
        tracking.trackViewEvent(
            listOf("vertrag", "sim-karten-und-esim", "sim-verwalten-multisim", "multisim-kuendigen")
        )
        viewModel.isTerminated.observe(viewLifecycleOwner) { isTerminated ->
            if (isTerminated) {
                talvovioToast.show(
                    requireContext(),
                    requireContext().getString(R.string.confirm_multisim_termination_success),
                    Toast.LENGTH_LONG
                )
                navController.navigate("../..")
            }
        }

        return composeView {
            ConfirmMultiSimTerminationView(navController, viewModel)
        }
    }

    companion object
}
