/*
 * Renders a fixed screen with a headline, an explanation and two buttons, and holds no state of
 * its own. Its only output is the onEvent callback: the primary button sends
 * NoContractsEvent.GoToPostbox and the secondary button sends NoContractsEvent.Logout. The caller
 * decides what either event does.
 */
package de.talvovio.meincongstar.features.contractselection

import android.annotation.SuppressLint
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
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.bodyText
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButton

/**
 * The Scaffold content lambda ignores its padding parameter, so the lint warning is suppressed;
 * the spacing comes from the dimension resources below instead.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun NoContractsView(
    onEvent: (NoContractsEvent) -> Unit,
) {
    ComposeMainTheme {
        Scaffold {
            // verticalMargin is also used as the gap above the logout button, so changing this
            // resource moves both spacings together.
            val horizontalMargin = dimensionResource(id = R.dimen.default_horizontal_margin)
            val verticalMargin = dimensionResource(id = R.dimen.default_vertical_margin)
            Column(
                modifier = Modifier.padding(
                    horizontal = horizontalMargin,
                    vertical = verticalMargin
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    stringResource(id = R.string.postbox_info_no_contracts_title),
                    style = MaterialTheme.typography.h6,
                    modifier = Modifier.testTag("no contracts view headline")
                )

                Text(
                    stringResource(id = R.string.postbox_info_no_contracts_explanation),
                    style = MaterialTheme.typography.bodyText,
                    modifier = Modifier
                        .padding(top = 40.dp, bottom = 30.dp)
                        .testTag("no contracts view explanation")
                )

                // End alignment affects only children narrower than this full-width column; the
                // primary button is given fillMaxWidth, so it spans the row whatever the alignment
                // is.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {

                    // PrimaryButton takes a string resource id and its test tag as positional
                    // arguments, while SecondaryButton below takes already resolved text and named
                    // arguments.
                    PrimaryButton(
                        R.string.go_to_postbox,
                        "no contracts view postbox button",
                        Modifier.fillMaxWidth(),
                        onClick = {
                            onEvent(NoContractsEvent.GoToPostbox)
                        }
                    )

                    SecondaryButton(
                        text = stringResource(id = R.string.logout),
                        testTag = "no contracts view cancel button",
                        onClick = {
                            onEvent(NoContractsEvent.Logout)
                        }, modifier = Modifier.padding(
                            top = verticalMargin,
                        )
                    )
                }
            }
        }
    }
}
