package de.talvovio.meincongstar.features.connectiondata.config

import android.os.Bundle
import android.view.View
import de.talvovio.libs.navigation.navigate
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.collectWhenStarted
import obfuscated.InjectField
import obfuscated.NavigateToDestination
import obfuscated.NavigationController

/**
 * Hosts the connection data settings and closes itself when the view model emits a finish event.
 */
class ConnectionDataConfigScreen(arguments: Bundle) : BaseScreen(arguments) {

  @InjectField
  lateinit var navigationController: NavigationController

  private val viewModel by viewModels<ConnectionDataConfigViewModel>()

  override fun trackScreen() {
    tracking().trackViewEvent(listOf("vertrag", "rechnungen-und-evn", "Einstellungen Verbindungsdaten"))
  }

  override fun onCreateView(savedInstanceState: Bundle?): View {
    // Collection is tied to the view lifecycle, so events are handled only while the view is
    // started.
    viewModel.finishEvent.collectWhenStarted(viewLifecycleOwner) {
      if (it is ConnectionDataConfigViewModel.UiEvent.Finish) {
        // The overview is popped only when the finish event asks for it; the screen closes either
        // way.
        if (it.popOverviewScreen) {
          // Go back to the connection data overview if it is on the back stack
          navController().navigation
            .find { it.id == "connection_data" }
            ?.let { popUpToDestination ->
              navController().navigate(NavigateToDestination(popUpToDestination))
            }
        }
        // Runs after any pop, so this screen closes even when no overview entry is found.
        close()
      }
    }

    return composeView {
      ConnectionDataConfigView()
    }
  }
}
