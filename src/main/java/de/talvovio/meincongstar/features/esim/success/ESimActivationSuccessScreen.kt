/*
 * Shows the eSIM activation success screen by rendering ESimActivationSuccessView with the
 * screen's view model, then turns the view model's nextAction values into navigation. In
 * onScreenCreated it shows a dialog keyed "esim_activation_success" and starts observing
 * nextAction with the screen lifecycle owner. Each action goes through handleAction, which
 * navigates for Dashboard and then resets the value to None. trackScreen reads contractId and
 * tracker from the same view model to report the page path and an activation event.
 */
package de.talvovio.meincongstar.features.esim.success

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.tracking.DialogAirship
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.util.observeWithLifecycle
import de.talvovio.meincongstar.core.ui.AbstractScreen
import obfuscated.NavRoute
import obfuscated.NavigationGraph
import obfuscated.ScreenArguments
import obfuscated.ScreenLifecycleOwner
import obfuscated.navigationRequest

class ESimActivationSuccessScreen(
    arguments: Bundle,
) : AbstractScreen(arguments) {

    private val viewModel: ESimActivationSuccessViewModel by lazyViewModel(ESimActivationSuccessViewModel::class, null) { null }

    @Composable
    override fun Content() {
        ESimActivationSuccessView(viewModel)
    }

    override fun onScreenCreated(
        activity: ComponentActivity,
        lifecycleOwner: ScreenLifecycleOwner,
        args: ScreenArguments
    ) {
        super.onScreenCreated(activity, lifecycleOwner, args)

        DialogAirship.show("esim_activation_success")

        // Every NextAction value observed under lifecycleOwner goes to handleAction, which also
        // writes None back into this same stream.
        viewModel.nextAction.observeWithLifecycle(lifecycleOwner, ::handleAction)
    }

    private fun handleAction(action: ESimActivationSuccessViewModel.NextAction) {
        when (action) {
            // Dashboard opens the "dashboard" graph at route "/dashboard" with no extra route
            // data, while None leaves navigation unchanged.
            ESimActivationSuccessViewModel.NextAction.Dashboard ->
                navController.navigate(navigationRequest(NavigationGraph("dashboard"), NavRoute("/dashboard", null)))

            ESimActivationSuccessViewModel.NextAction.None -> Unit
        }
        // Back to the resting state, so the action is not replayed when it is observed anew.
        viewModel.nextAction.value = ESimActivationSuccessViewModel.NextAction.None
    }

    override fun trackScreen() {
        viewModel.apply {
            tracker.setupSubPage(
                listOf(
                    "vertrag",
                    "sim-karten-und-esim",
                    "sim-verwalten-" + (contractId ?: "missing-label"),
                    "esim-aktivieren",
                    "aktivierung-erfolgreich"
                )
            )
            // Reported as a Transaction event, set apart from the plain page path configured just
            // above.
            tracker.trackEvent(
                "esim_sim_card_activated",
                TrackingEventType.Transaction,
                "esim-aktivierung-erfolgreich"
            )
            tracker.setStaticEventData("esim_buyer", "true")
        }
    }
}
