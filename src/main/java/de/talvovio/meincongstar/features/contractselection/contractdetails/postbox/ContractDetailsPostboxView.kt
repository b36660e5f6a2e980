/*
 * Shows the postbox section of the contract details screen as a card with one navigation button,
 * or nothing at all when the state marks it hidden. The wrapper gets the view model, collects its
 * state and hands it to the stateless content function. Because the content function only needs a
 * state and an event callback, it can also be driven without a view model. A button click travels
 * back as OpenPostbox to the view model's handleEvent.
 */
package de.talvovio.meincongstar.features.contractselection.contractdetails.postbox

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.R
import obfuscated.AppTheme
import obfuscated.FairCard
import obfuscated.FairTheme
import obfuscated.LocalViewModelOwner

/**
 * Content for the Postbox section on a contract details screen.
 */
@Composable
internal fun ContractDetailsPostboxView() {
    // The view model comes from the owner that LocalViewModelOwner provides at this point of the
    // composition, so this must run below a provider of that local.
    val viewModel by LocalViewModelOwner.current.viewModel(ContractDetailsPostboxViewModel::class, null) {
        null
    }

    // Collection pauses while the lifecycle is below STARTED, and each new state value triggers a
    // recomposition of the content.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    ContractDetailsPostboxContent(
        uiState = uiState,
        onEvent = viewModel::handleEvent
    )
}

/**
 * Content for the Postbox section on a contract details screen.
 */
@Composable
internal fun ContractDetailsPostboxContent(
    uiState: ContractDetailsPostboxUiState,
    onEvent: (ContractDetailsPostboxUiEvent) -> Unit
) {
    // Returning before FairTheme emits nothing, so a hidden section leaves no card, padding or gap
    // behind.
    if (!uiState.visible) return

    FairTheme {
        val space = AppTheme.spacing
        // No bottom padding inside the card
        FairCard(
            contentPadding = PaddingValues(
                start = space.sectionSpacing,
                top = space.sectionSpacing,
                end = space.sectionSpacing
            )
        ) {
            // The loading flag is fixed at false, so the button never shows a loading state,
            // whatever uiState holds.
            ContractDetailsPostboxLayout(
                navButtonModifier = Modifier.testTag("open postboxes button"),
                openPostboxesForEverybodyNavButtonText = stringResource(
                    R.string.postbox_button_open_postbox_for_everybody
                ),
                openPostboxesForEverybodyNavButtonIsLoading = false,
                openPostboxesForEverybodyNavButtonOnClick = {
                    onEvent(ContractDetailsPostboxUiEvent.OpenPostbox)
                }
            )
        }
    }
}
