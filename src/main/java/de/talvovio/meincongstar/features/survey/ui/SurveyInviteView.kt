/*
 * Shows a survey invitation in a bottom sheet that opens already expanded, with a title, a
 * subtitle, a feedback button, a decline button and an optional defer button. SurveyInviteView
 * gets the view model from the current base screen, collects its UI state and passes that state
 * and the view model's event handler to SurveyInviteContent. The content composable holds no logic
 * of its own. Each button press and each dismissal becomes a SurveyInviteEvent sent back through
 * onEvent, so the view model decides what happens next.
 */
package de.talvovio.meincongstar.features.survey.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheetValue
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.rememberTalvovioBottomSheetState
import de.talvovio.meincongstar.features.survey.SurveyInviteViewModel

import obfuscated.AppTheme
import obfuscated.BottomSheetScaffold
import obfuscated.LocalBaseScreen
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import obfuscated.SecondaryButton
import obfuscated.SurveyInviteUiState

@Composable
internal fun SurveyInviteView() {
    val viewModel = LocalBaseScreen.current.lazyViewModel(SurveyInviteViewModel::class, null) { null }.value
    // collectAsStateWithLifecycle recomposes the content whenever surveyStatusText emits a new
    // state, and it pauses collection while the lifecycle is below STARTED.
    SurveyInviteContent(
        viewModel.surveyStatusText.collectAsStateWithLifecycle().value,
        viewModel::handleEvent
    )
}

@Composable
internal fun SurveyInviteContent(
    uiState: SurveyInviteUiState,
    onEvent: (SurveyInviteEvent) -> Unit
) {
    // Starting in Expanded shows the invitation at once, without the user having to open the
    // sheet, and remembering the state keeps it across recompositions.
    val sheetState = rememberTalvovioBottomSheetState(value = TalvovioBottomSheetValue.Expanded)
    // Dismissing the sheet counts as a decline, so swiping it away and pressing the decline button
    // send the same OnDecline event.
    BottomSheetScaffold(
        sheetState = sheetState,
        onDismiss = { onEvent(SurveyInviteEvent.OnDecline) },
        sheetContent = {
            Column(
                modifier = Modifier.padding(AppTheme.spacing.medium),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.large),
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
                ) {
                    // The test tags and content descriptions on these elements let UI tests find
                    // them, so renaming these strings breaks any test that looks them up.
                    Text(
                        modifier = Modifier.testTag("survey title"),
                        text = uiState.title,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.headline
                    )
                    Text(
                        modifier = Modifier.testTag("survey sub title"),
                        text = uiState.subtitle,
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.e,
                        style = AppTheme.typography.body
                    )
                }
                PrimaryButton(
                    text = uiState.feedbackButtonText,
                    testTag = "survey provide feedback button",
                    modifier = o.r(Modifier, 0f, AppTheme.spacing.extraLarge, 1),
                    onClick = { onEvent(SurveyInviteEvent.OnProvideFeedback) }
                )
                SecondaryButton(
                    contentDescription = "survey decline button",
                    text = uiState.declineButtonText,
                    onClick = { onEvent(SurveyInviteEvent.OnDecline) }
                )
                // The defer button appears only for a non-null, non-empty text: null or "" hides
                // it, while "Later" shows a button labelled Later.
                uiState.deferButtonText?.takeIf { it.isNotEmpty() }?.let {
                    SecondaryButton(
                        contentDescription = "survey defer button",
                        text = it,
                        onClick = { onEvent(SurveyInviteEvent.OnDefer) }
                    )
                }
            }
        }
    )
}
