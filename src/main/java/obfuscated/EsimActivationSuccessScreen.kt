/*
 * Success screen shown after eSIM activation, backed by a SimCardViewModel and rendering
 * ESimActivationSuccessScreen. Once the view exists, it logs an analytics event and routes the
 * view model's next actions to handleAction. When the screen is hidden, it reports content groups,
 * a transaction event and an esim_buyer flag.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen

@ComponentTag
@ClassTag
class EsimActivationSuccessScreen(arguments: Bundle) : AbstractScreen(arguments) {

    private val viewModel = createViewModel(SimCardViewModel::class, null, SimCardInitializer)

    override fun onHide() {
        with(viewModel.value) {
            // A null simCardLabel yields the group "sim-verwalten-missing-label".
            val contentGroups = listOf(
                "vertrag",
                "sim-karten-und-esim",
                "sim-verwalten-${simCardLabel ?: "missing-label"}",
                "esim-aktivieren",
                "aktivierung-erfolgreich"
            )

            viewAndEventTracking.sendContentGroupsOnly(contentGroups)
            viewAndEventTracking.trackEvent("esim_sim_card_activated", TrackingEventType.Transaction, "esim-aktivierung-erfolgreich")
            viewAndEventTracking.dispatchEvent("esim_buyer", "true")
        }
    }

    override fun onViewCreated(activity: HostActivity, view: FragmentView, savedInstanceState: BackStackEntry) {
        super.onViewCreated(activity, view, savedInstanceState)

        // Forces creation of the view model.
        viewModel.value

        logAppFlyerAndFirebaseEvent("esim_activation_success")

        viewModel.value.nextActions.observe(view, ::handleAction)
    }

    @Composable
    override fun Content() {
        ESimActivationSuccessScreen(viewModel.value)
    }
}
