/*
 * Lays out a survey invitation popup with a centred title and subtitle. Below them come a feedback
 * button, a decline button and, only when defer text is present, a defer button. Each button
 * reports the user's choice through onAction with the matching PopupAction. The composable holds
 * no state; everything it shows comes from SurveyInviteUiState.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
private fun SurveyContent(
    survey: SurveyInviteUiState,
    onAction: (PopupAction) -> Unit,
) {
    // The nested with blocks bring the theme's dimensions, colors and typography into scope, so
    // names such as Spacing16, NeutralNegative and TitleMedium resolve without qualifiers.
    with(AppTheme.dimensions) {
        with(AppTheme.colors) {
            with(AppTheme.typography) {
                // The outer column spaces its children 24 apart, while the inner column spaces the
                // title and subtitle only 16 apart so they read as one group.
                Column(
                    modifier = Modifier
                        .padding(Spacing16),
                    verticalArrangement = Arrangement.spacedBy(
                        Spacing24
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(
                            Spacing16
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each element has a fixed test tag that UI tests use to find it, so
                        // renaming a tag breaks those lookups.
                        Text(
                            text = survey.titleText,
                            modifier = Modifier
                                .testTag("survey title"),
                            color = NeutralNegative,
                            style = TitleMedium,
                        )
                        Text(
                            text = survey.subtitleText,
                            modifier = Modifier
                                .testTag("survey sub title"),
                            color = NeutralNegative,
                            textAlign = TextAlign.Center,
                            style = LabelSmall
                        )
                    }
                    // defaultMinSize keeps the button at least Spacing40 tall but still lets
                    // larger content make it taller.
                    TertiaryButton(
                        modifier = Modifier.defaultMinSize(minHeight = Spacing40),
                        label = survey.provideFeedbackButtonText,
                        testTag = "survey provide feedback button",
                        onClick = { onAction(PopupAction.ProvideFeedback) }
                    )
                    TextButton(
                        label = survey.declineButtonText,
                        testTag = "survey decline button"
                    ) { onAction(PopupAction.Decline) }
                    // The defer button is hidden when its text is null or empty, so the popup
                    // shows either two or three buttons.
                    if (!survey.deferButtonText.isNullOrEmpty()) {
                        TextButton(
                            label = survey.deferButtonText,
                            testTag = "survey defer button"
                        ) { onAction(PopupAction.Defer) }
                    }
                }
            }
        }
    }
}
