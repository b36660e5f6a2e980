/*
 * ESimActivationSuccessView connects the view model's handleEvent to ESimActivationSuccessContent,
 * which depends only on an event callback. The content is a themed, centred, scrollable column
 * with a headline, a subtitle and a full-width primary button. The only event the button sends is
 * NextClicked. Test tags on the headline, subtitle and button let UI tests find each element by
 * name.
 */
package de.talvovio.meincongstar.features.esim

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.components.RoundedCornerHeadline
import de.talvovio.meincongstar.core.ui.components.SpacerColumn
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton as primaryButton

@Composable
fun ESimActivationSuccessView(
    viewModel: ESimActivationSuccessViewModel
) {
    // Passing the method reference keeps the content free of the view model, so any lambda can
    // stand in for handleEvent.
    ESimActivationSuccessContent(
        onEvent = viewModel::handleEvent
    )
}

@Composable
fun ESimActivationSuccessContent(
    onEvent: (ESimActivationSuccessEvent) -> Unit
) {
    ComposeMainTheme {
        // padding(horizontalMargin) applies this margin on all four sides, not only left and
        // right.
        val horizontalMargin = dimensionResource(id = R.dimen.default_horizontal_margin)

        // Size comes before scrolling and padding so the content stays reachable on small screens
        // or with large fonts while still centred when it fits.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontalMargin),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            val title = stringResource(R.string.esim_activation_success_title)

            // Text and background colours come from resources, and the typography's h5 style is
            // copied with centred alignment so that wrapped title lines stay centred.
            RoundedCornerHeadline(
                modifier = Modifier.testTag("esim activation success title"),
                text = title,
                style = MaterialTheme.typography.h5.copy(
                    color = colorResource(id = R.color.headline_fg),
                    textAlign = TextAlign.Center,
                ),
                backgroundColor = colorResource(id = R.color.headline_bg_3),
            )

            // With 20 dp here and 40 dp before the button, the button sits twice as far from the
            // subtitle as the subtitle sits from the title.
            SpacerColumn(height = 20.dp)

            Text(
                modifier = Modifier.testTag("esim activation success subtitle"),
                text = stringResource(R.string.esim_activation_success_subtitle),
                color = MaterialTheme.colors.secondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )

            SpacerColumn(height = 40.dp)

            // The click only sends NextClicked through onEvent, so any navigation depends on
            // whatever callback the caller supplied.
            primaryButton(
                textId = R.string.esim_activation_success_button,
                testTag = "esim activation success button",
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    onEvent(ESimActivationSuccessEvent.NextClicked)
                }
            )
        }
    }
}
