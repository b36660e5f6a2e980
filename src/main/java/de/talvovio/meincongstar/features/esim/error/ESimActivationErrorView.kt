/*
 * Shows the eSIM activation error screen as a centred column. The top holds a padded Surface with
 * the main error content. Below it, only when the state asks for it, comes a contact-service info
 * card followed by its action row. ESimActivationErrorView collects the view model's StateFlow as
 * Compose state and passes it, together with handleEvent, into the stateless
 * ESimActivationErrorScreen. Every user action therefore returns to the view model as an
 * ESimActivationErrorUiEvent, and the screen redraws from each new uiState.
 */
package de.talvovio.meincongstar.features.esim.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import androidx.compose.material.Surface
import obfuscated.AccessibilityInfo as ContentAccessabilityInformation
import obfuscated.AppTheme
import obfuscated.ESimActivationErrorUiState
import obfuscated.InfoCard

@Composable
fun ESimActivationErrorScreen(
    uiState: ESimActivationErrorUiState,
    onEvent: (ESimActivationErrorUiEvent) -> Unit,
) {
    AppTheme {
        // Both the Surface padding and the contact column use contentPaddingHorizontal, so the
        // card lines up with the edges of the surface above it.
        val spacings = AppTheme.dimensions
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Surface(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(
                        start = spacings.contentPaddingHorizontal,
                        top = spacings.contentPaddingTop,
                        end = spacings.contentPaddingHorizontal,
                        bottom = spacings.contentPaddingBottom,
                    ),
            ) {
                ESimActivationErrorSurfaceContent(uiState = uiState, onEvent = onEvent)
            }

            // The view model sets showContactInfo only when a product detail is present. Its
            // initial state is false, so this block stays hidden until a non-null detail arrives.
            if (uiState.showContactInfo) {
                // The card holds the text only; its contact button stands below it.
                Column(modifier = Modifier.padding(horizontal = spacings.contentPaddingHorizontal)) {
                    // The accessibility labels are fixed strings and are not taken from string
                    // resources like the card text.
                    InfoCard(
                        text = stringResource(R.string.esim_activation_contact_service_description),
                        accessibility = ContentAccessabilityInformation("esim contact service icon", "esim contact service text"),
                    )
                    ESimActivationErrorInfoContent(onEvent = onEvent)
                }
            }
        }
    }
}

@Composable
internal fun ESimActivationErrorView(
    viewModel: ESimActivationErrorViewModel,
) {
    // Collecting here is what keeps the view model's WhileSubscribed(5000) flow active. It stops
    // upstream five seconds after this composable leaves composition.
    val uiState by viewModel.uiState.collectAsState()
    ESimActivationErrorScreen(
        uiState = uiState,
        onEvent = viewModel::handleEvent,
    )
}
