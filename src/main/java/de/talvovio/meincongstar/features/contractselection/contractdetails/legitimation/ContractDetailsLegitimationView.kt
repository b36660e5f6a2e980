/*
 * Shows the legitimation part of the contract details screen from a state holding two flags,
 * validationRequired and legitimationPending. ContractDetailsLegitimationView gets the
 * LegitimationViewModel, collects its uiState and passes that state, along with handleEvent as the
 * callback, to ContractDetailsLegitimationContent. The content does not read the view model
 * itself, so it can be rendered with any state. It then chooses a layout from the two flags. User
 * actions from the start section go back to the view model as ContractDetailsLegitimationEvent
 * values.
 */
package de.talvovio.meincongstar.features.contractselection.contractdetails.legitimation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.R
import obfuscated.AppTheme
import obfuscated.CardPadding
import obfuscated.ContentCard
import obfuscated.ContractDetailsLegitimationUiState
import obfuscated.HighlightBox
import obfuscated.InfoBox
import obfuscated.InfoBoxTestTags
import obfuscated.InfoCard
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import obfuscated.SectionContainer
import obfuscated.resourceString

@Composable
fun ContractDetailsLegitimationView() {
    val viewModel: LegitimationViewModel by appViewModelInjection()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new uiState recomposes the content.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    ContractDetailsLegitimationContent(
        uiState = uiState,
        onEvent = viewModel::handleEvent
    )
}

@Composable
fun ContractDetailsLegitimationContent(
    uiState: ContractDetailsLegitimationUiState,
    onEvent: (ContractDetailsLegitimationEvent) -> Unit
) {
    // The branch order matters: the combined case must come first, or the validationRequired
    // branch would catch it and the pending notice would not appear. There is no else, so when
    // both flags are false the screen shows nothing, not even an empty SectionContainer.
    when {
        uiState.validationRequired && uiState.legitimationPending -> SectionContainer {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.large)
            ) {
                // The start section and the pending notice are stacked in one Column with large
                // spacing, so both show together for a pending case that also needs action.
                StartLegitimationSection(
                    uiState = uiState,
                    onEvent = onEvent
                )
                PendingResultInfo(uiState = uiState)
            }
        }

        uiState.validationRequired -> SectionContainer {
            StartLegitimationSection(
                uiState = uiState,
                onEvent = onEvent
            )
        }

        uiState.legitimationPending -> SectionContainer {
            PendingResultInfo(uiState = uiState)
        }
    }
}

@Composable
fun StartLegitimationSection(
    uiState: ContractDetailsLegitimationUiState,
    onEvent: (ContractDetailsLegitimationEvent) -> Unit,
) {
    ContentCard(
        contentPadding = CardPadding(
            AppTheme.spacing.large,
            AppTheme.spacing.large,
            AppTheme.spacing.large,
            AppTheme.spacing.medium
        )
    ) {
        Column(Modifier.fillMaxWidth()) {
            InfoCard(
                headline = resourceString(R.string.contract_details_start_legitimation_headline),
                description = "legitimation header text",
                contentImage = "legitimation header image"
            )

            Text(
                text = resourceString(R.string.contract_details_start_legitimation_info_text),
                modifier = Modifier
                    .padding(top = AppTheme.spacing.medium)
                    .testTag("legitimation info text"),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.text)
            )

            // Box holding the POSTIDENT case number
            HighlightBox(
                modifier = Modifier.padding(top = AppTheme.spacing.large)
            ) {
                // PostIdentCaseNumber gets the event callback, so it can send its own actions to
                // the view model.
                PostIdentCaseNumber(
                    uiState = uiState,
                    onEvent = onEvent
                )
            }

            // The button only sends OpenPostIdentApp. The view model works out the URL to open and
            // what to do if no app can handle it.
            PrimaryButton(
                label = resourceString(R.string.contract_details_open_postident_app),
                contentDescription = "open postident app button",
                onClick = {
                    onEvent(
                        ContractDetailsLegitimationEvent.OpenPostIdentApp
                    )
                }
            )
        }
    }
}

@Composable
fun PendingResultInfo(uiState: ContractDetailsLegitimationUiState) {
    // The function checks the flag again on its own, so it renders nothing when called with
    // legitimationPending false, whichever caller uses it.
    if (uiState.legitimationPending) {
        InfoBox(
            resourceString(R.string.contract_details_legitimation_result_pending),
            testTags = InfoBoxTestTags("postident pending info image", "postident pending info text", 5),
            modifier = Modifier.padding(
                bottom = AppTheme.spacing.large
            )
        )
    }
}
