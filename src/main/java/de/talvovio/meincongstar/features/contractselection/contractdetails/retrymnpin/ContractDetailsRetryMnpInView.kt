/*
 * Shows the section for retrying an incoming number port on the contract details screen as a card
 * with one button, or nothing when the state marks it hidden. The wrapper gets the view model and
 * collects its lifecycle-aware state. It passes that state and the view model's handleEvent to the
 * stateless content function. A click on the button sends the Retry event back through that
 * callback.
 */
package de.talvovio.meincongstar.features.contractselection.contractdetails.retrymnpin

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
 * Content for the Retry MNP In section on a contract details screen.
 */
@Composable
internal fun ContractDetailsRetryMnpInView() {
    // The view model comes from the owner currently provided by LocalViewModelOwner, so the
    // composable must be called beneath a provider of that local.
    val viewModel by LocalViewModelOwner.current.viewModel(ContractDetailsRetryMnpInViewModel::class, null) {
        null
    }

    // Each emitted state recomposes the content, and collection stops while the lifecycle is below
    // STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    ContractDetailsRetryMnpInContent(
        uiState = uiState,
        onEvent = viewModel::handleEvent
    )
}

/**
 * Content for the Retry MNP In section on a contract details screen.
 */
@Composable
internal fun ContractDetailsRetryMnpInContent(
    uiState: ContractDetailsRetryMnpInUiState,
    onEvent: (ContractDetailsRetryMnpInEvent) -> Unit
) {
    // An early return when the section is hidden skips the theme and the card, so the screen keeps
    // no empty space for it.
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
            // The button label comes from the MNP retry resource, and its loading flag is always
            // false. A click only emits Retry, which carries no data.
            ContractDetailsRetryMnpInLayout(
                navButtonModifier = Modifier.testTag("retry mnp in button"),
                cancellationNoticeInfoText = "",
                submitCancellationNoticeButtonText = stringResource(
                    R.string.mnp_in_retry_button
                ),
                submitCancellationNoticeButtonIsLoading = false,
                submitCancellationNoticeButtonOnClick = { onEvent(ContractDetailsRetryMnpInEvent.Retry) }
            )
        }
    }
}
