/*
 * Survey invite screen: the route injects a SurveyController, collects its UI state and passes
 * state and event handler to a stateless composable that shows the survey in an expanded modal
 * sheet.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import de.talvovio.meincongstar.features.survey.ui.SurveyInviteEvent

@Composable
fun SurveyInviteRoute() {
  val controller = LocalInjectionScope.current
    .inject(SurveyController::class, null, SurveyInviteParameters).value
  val state by controller.uiState.collectAsState()
  SurveyInviteContent(uiState = state, onAction = controller::handleEvent)
}

@Composable
fun SurveyInviteContent(
  uiState: SurveyInviteUiState,
  onAction: (SurveyInviteEvent) -> Unit,
) {
  val sheetState = rememberSheetState(SheetValue.Expanded)
  // Keyed on onAction so the sheet keeps a stable dismiss callback, which sends a Dismiss event,
  // across recompositions.
  val onDismissRequest = remember(onAction) {
    { onAction(SurveyInviteEvent.Dismiss) }
  }

  ModalSheet(sheetState, onDismissRequest) {
    SurveyContent(uiState = uiState) { onAction(it) }
  }
}
