/*
 * Renders the eSIM activation UI from an ESimActivationUiState: a progress spinner while Loading,
 * and for Data one of three contents (error, activated, not yet activated). Each click is passed
 * to onEvent as an ESimActivationUiEvent, so the composables hold no logic of their own.
 * ESimActivationRoute connects them to the view model by collecting its uiState and forwarding
 * events to handleEvent. ESimStatusIcon draws a 40 dp status icon whose tint depends only on the
 * icon resource.
 */
package de.talvovio.meincongstar.features.esim

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import androidx.compose.material.Scaffold
import androidx.compose.ui.res.painterResource
import obfuscated.AppColors
import de.talvovio.meincongstar.core.ui.MainTheme

@Composable
fun ESimActivationView(
    uiState: ESimActivationUiState,
    onEvent: (ESimActivationUiEvent) -> Unit,
) {
    MainTheme {
        Scaffold { paddingValues ->
            when (uiState) {
                ESimActivationUiState.Loading -> {
                    // Safe-drawing insets and the Scaffold padding are both applied so the spinner
                    // stays clear of system bars.
                    CircularProgressIndicator(
                        modifier = Modifier.safeDrawingPadding().padding(paddingValues),
                    )
                }

                is ESimActivationUiState.Data -> with(uiState) {
                    // Order decides precedence: hasESimError wins even when isActivated is also
                    // true, and the else branch covers a Data state that is neither.
                    when {
                        hasESimError -> ESimErrorContent(modifier = Modifier.padding(paddingValues)) {
                            onEvent(ESimActivationUiEvent.RetryClicked)
                        }

                        // Support, push settings and close each map to their own event.
                        isActivated -> ESimActivatedContent(
                            modifier = Modifier.padding(paddingValues),
                            msisdn = msisdn,
                            onContactSupportIntent = { onEvent(ESimActivationUiEvent.ContactSupportClicked) },
                            onGoToPushSettingsIntent = { onEvent(ESimActivationUiEvent.PushSettingsClicked) },
                            onCloseIntent = { onEvent(ESimActivationUiEvent.CloseClicked) },
                        )

                        else -> ESimUninitializedContent(
                            modifier = Modifier.padding(paddingValues),
                            msisdn = msisdn,
                            onDetailsIntent = { onEvent(ESimActivationUiEvent.ActivateClicked) },
                        )
                    }
                }
            }
        }
    }
}

// The tint follows the status shown by the icon
@Composable
fun ESimStatusIcon(iconRes: Int, testTag: String) {
    val modifier = Modifier.testTag(testTag).size(40.dp)
    val painter = painterResource(iconRes)
    // Example: clock_circle gets the pending tint, check_circle gets success, and any other
    // resource, including unrelated ones, falls back to the error tint.
    val tint = when (iconRes) {
        R.drawable.clock_circle -> AppColors.Status.pending
        R.drawable.check_circle -> AppColors.Status.success
        else -> AppColors.Status.error
    }
    // A null content description means accessibility services do not announce the icon.
    Icon(painter, null, modifier, tint)
}

@Composable
fun ESimActivationRoute(viewModel: ESimActivationViewModel) {
    // collectAsState recomposes the view whenever the view model emits a new state.
    val uiState by viewModel.uiState.collectAsState()
    ESimActivationView(uiState, viewModel::handleEvent)
}
