/*
 * Hosts the connection-data settings as a Compose view backed by ConnectionDataConfigViewModel,
 * reports a view event each time it is shown, and leaves the screen when the view model emits a
 * Finish event, first unwinding to the overview when asked.
 */
package de.talvovio.meincongstar.features.connectiondata.config

import android.os.Bundle
import android.view.View
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.FlowUtils
import javax.inject.Inject
import obfuscated.PopUpTo

class ConnectionDataConfigScreen(arguments: Bundle) : BaseScreen(arguments) {

  @Inject
  lateinit var navigationController: NavController

  private val viewModel by viewModels<ConnectionDataConfigViewModel>()

  override fun onShow() {
    tracking.trackViewEvent(listOf("vertrag", "rechnungen-und-evn", "Einstellungen Verbindungsdaten"))
  }

  override fun onCreateView(savedInstanceState: Bundle?): View {
    FlowUtils.observe(viewModel.finishEvent, viewLifecycleOwner) {
      if (it is ConnectionDataConfigViewModel.UiEvent.Finish) {
        // Set when connection data is off; if no back stack entry has the route connection_data,
        // nothing is popped and only the back step below runs.
        if (it.popOverviewScreen) {
          // Go back to the connection data overview if it is on the back stack
          navController.currentBackStack
            .find { it.route == "connection_data" }
            ?.let { popUpToDestination ->
              navController.navigate(PopUpTo(popUpToDestination.route))
            }
        }
        navigateBack()
      }
    }

    return composeView {
      ConnectionDataConfigView(viewModel)
    }
  }
}
