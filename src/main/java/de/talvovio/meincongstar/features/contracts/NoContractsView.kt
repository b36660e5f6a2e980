/*
 * Draws the screen for an account with no contracts: a headline, an explanatory text and two
 * centred buttons inside the app theme and a Scaffold. It keeps no state of its own. Each button
 * only passes a NoContractsEvent to the caller's onEvent, so the handler (such as
 * NoContractsViewModel.handleEvent) decides whether to log out or navigate. Every element carries
 * a test tag so UI tests can find it.
 */
package de.talvovio.meincongstar.features.contracts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButton
import de.talvovio.meincongstar.shared.ui.MainTheme

/**
 * Stateless: the caller owns all behaviour through onEvent, and recomposition changes nothing but
 * resources.
 */
@Composable
fun NoContractsView(
    onEvent: (NoContractsEvent) -> Unit
) {
    MainTheme {
        Scaffold(
            content = {
                val horizontalMargin: Dp = dimensionResource(id = R.dimen.default_horizontal_margin)
                val verticalMargin: Dp = dimensionResource(id = R.dimen.default_vertical_margin)
                Column(
                    modifier = Modifier.padding(
                        horizontal = horizontalMargin,
                        vertical = verticalMargin
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.postbox_info_no_contracts_title),
                        style = MaterialTheme.typography.h5,
                        modifier = Modifier.testTag("no contracts view headline")
                    )
                    // The fixed 40dp above and 30dp below set the explanation apart from the
                    // headline and from the button group.
                    Text(
                        text = stringResource(id = R.string.postbox_info_no_contracts_explanation),
                        style = MaterialTheme.typography.body2,
                        modifier = Modifier
                            .padding(
                                top = 40.dp,
                                bottom = 30.dp
                            )
                            .testTag("no contracts view explanation")
                    )
                    // fillMaxWidth is needed so that CenterHorizontally centres the buttons across
                    // the full width, not within a column only as wide as its widest button.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // PrimaryButton takes a string resource id. SecondaryButton below takes
                        // text that is already resolved.
                        PrimaryButton(
                            textId = R.string.go_to_postbox,
                            testTag = "no contracts view postbox button",
                            onClick = {
                                onEvent(NoContractsEvent.PostboxClick)
                            }
                        )
                        // Arguments are positional: modifier, test tag, label, then the trailing
                        // click lambda. The label is the logout string, but the click sends
                        // CancelClick, which the view model treats as logout.
                        SecondaryButton(
                            Modifier.padding(top = verticalMargin),
                            "no contracts view cancel button",
                            stringResource(R.string.logout)
                        ) {
                            onEvent(NoContractsEvent.CancelClick)
                        }
                    }
                }
            }
        )
    }
}
