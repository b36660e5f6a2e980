/*
 * Shows the offer section header: a headline on the left and a secondary button on the right.
 * OfferHeaderView takes OfferHeaderViewModel from the current screen and collects its uiState. It
 * passes that state and the view model's handleEvent to OfferHeaderWithState. Both
 * OfferHeaderWithState and OfferHeaderContent run without a view model, driven only by a given
 * state and event handler.
 */
package de.talvovio.meincongstar.features.offer

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.LocalScreen
import de.talvovio.meincongstar.core.ui.viewModels
import obfuscated.OfferHeaderState
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButton

import obfuscated.AppTheme
import obfuscated.ButtonIconConfig
import obfuscated.FairTheme
import androidx.compose.ui.Alignment

@Composable
fun OfferHeaderView(modifier: Modifier = Modifier) {
    val screen = LocalScreen.current
    val offerHeaderViewModel = screen.viewModels<OfferHeaderViewModel>()
    // collectAsState recomposes this function on each new uiState emission, so visibility changes
    // show without extra wiring.
    val state = offerHeaderViewModel.value.uiState.collectAsState().value
    // handleEvent is passed as a function reference, so button clicks reach the view model
    // directly.
    OfferHeaderWithState(state, modifier, offerHeaderViewModel.value::handleEvent)
}

@Composable
fun OfferHeaderWithState(
    state: OfferHeaderState,
    modifier: Modifier = Modifier,
    onEvent: (OfferHeaderUiEvent) -> Unit,
) {
    // When isVisible is false nothing is emitted at all, so the caller's modifier is not applied
    // either.
    if (state.isVisible) {
        OfferHeaderContent(modifier, onEvent)
    }
}

@Composable
fun OfferHeaderContent(
    modifier: Modifier = Modifier,
    onEvent: (OfferHeaderUiEvent) -> Unit,
) {
    // The context is read here, during composition, because the onClick lambda is not composable
    // and cannot read LocalContext itself.
    val context = LocalContext.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weighted child is measured after the button, so the headline takes only the width left
        // over and wraps rather than pushing the button out of the row.
        Text(
            text = stringResource(R.string.dashboard_offer_headline),
            modifier =
                Modifier
                    .testTag("offer header for you text")
                    .weight(
                        weight = 1f,
                        fill = true,
                    ),
            style =
                AppTheme.typography.headline.copy(
                    color = FairTheme.colors.textPrimary,
                ),
        )
        // Each click builds a new OpenLink event carrying the context captured above. The icon
        // sits after the text, separated from it by the theme's icon spacing.
        SecondaryButton(
            testTag = "offer header show all offers",
            text = stringResource(R.string.dashboard_offer_link_text),
            iconConfig =
                ButtonIconConfig(
                    alignment = ButtonIconAlignment.AFTER_TEXT,
                    iconPaddingStart = AppTheme.spacing.iconSpacing,
                ),
            onClick = {
                onEvent.invoke(
                    OfferHeaderUiEvent.OpenLink(
                        context,
                    ),
                )
            },
        )
    }
}
