/*
 * Shows the top-up overview in Compose and sends a tracking view event whenever its view is
 * created. When the view model reports Done, the screen closes, and the action is then reset to
 * Idle so it is not handled twice.
 */
package de.talvovio.meincongstar.features.topup

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.observe

class TopUpScreen(arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel: TopUpViewModel by viewModels()

    fun trackScreen() {
        // With a "contract" route anywhere in the back stack, the path is vertrag,
        // guthaben-aufladen, uebersicht. Otherwise the null entry is filtered out and only the
        // last two items remain.
        val pathItems = arrayListOf(
            if(navController.currentBackStack.any { it.route == "contract" }) {"vertrag"} else null,
            "guthaben-aufladen",
            "uebersicht"
        )
        tracking.trackViewEvent(pathItems.filterNotNull())
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        viewModel.action.observe(viewLifecycleOwner) {
            when (it) {
                TopUpViewModel.State.Done -> {
                    navigateBack()
                }

                TopUpViewModel.State.Idle -> Unit
            }

            viewModel.action.value = TopUpViewModel.State.Idle
        }

        trackScreen()
        return createComposeView(topUpComposable)
    }
}
