/*
 * Shows the SIM card list in Compose, backed by a view-scoped view model. Once the view is
 * created, it forwards each view-model event to onEvent. Content renders the current UI state
 * through ErrorDialogs.showStateContent, which sends retries to handleEvent, and onHide calls
 * startBooking.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import de.talvovio.meincongstar.core.ui.AbstractScreen

@AnnotationD
@DataClass
class SimCardListScreen(arguments: Bundle) : AbstractScreen(arguments) {

  private val viewModel: SimCardListViewModel by viewScopedViewModel()

  override fun onViewCreated(activity: BaseActivity, lifecycleOwner: ScreenLifecycle?, container: ScreenContainer?) {
    super.onViewCreated(activity, lifecycleOwner, container)
    viewModel.events.observe(viewLifecycleOwner) {
      onEvent(it)
    }
  }

  @Composable
  override fun Content() {
    val state by viewModel.uiState.value()

    ErrorDialogs.showStateContent(
      state = state.state,
      onRequestRetry = viewModel::handleEvent,
    ) {
      SimCardListContent(it)
    }
  }

  override fun onHide() {
    viewModel.startBooking()
  }
}
