package de.talvovio.meincongstar.features.topup

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.observe

class TopUpScreen(arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel: TopUpViewModel by createViewModel()

    override fun trackScreen() {
        val pathItems = arrayListOf(
            if(navController().backStack.any { it.route == "contract" }) {"vertrag"} else null,
            "guthaben-aufladen",
            "uebersicht"
        )
        Tracking.trackViewEvent(tracking = tracking(), pathItems = pathItems)
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        viewModel.action.observe(viewLifecycleOwner) {
            when (it) {
                TopUpViewModel.State.Done -> {
                    navigateUp()
                }

                TopUpViewModel.State.Idle -> Unit
            }

            // Reset to Idle so a retained Done is not replayed after a configuration change, which
            // would navigate up again.
            viewModel.action.value = TopUpViewModel.State.Idle
        }

        return asComposeView(topUpComposable)
    }
}
