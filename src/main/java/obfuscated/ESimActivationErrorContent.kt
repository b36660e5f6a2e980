/*
 * Composable error screen for a failed eSIM activation, with an icon, a headline, a subtitle and a
 * pair of buttons in a centered column. The UI state decides which subtitle and which button pair
 * appear. Every button click is reported upward through onAction as an ESimActivationErrorAction
 * and is not handled here.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R

@Composable
fun ESimActivationErrorContent(
    state: ESimActivationErrorUiState,
    onAction: (ESimActivationErrorAction) -> Unit
) {
    Column(
        modifier = Modifier.padding(top = spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(icon = R.drawable.cross_circle, contentDescription = "error icon")

        Text(
            text = stringResource(id = R.string.esim_activation_unsuccessful),
            modifier = Modifier
                .padding(top = spacing)
                .testTag("error header text"),
            color = AppColors.content.primary,
            style = typography.headline,
            textAlign = TextAlignment.CENTER
        )

        // The subtitle depends only on isRetryButtonVisible, so the request-new-SIM text also
        // shows when neither button flag is set.
        Text(
            text = stringResource(
                id = if (state.isRetryButtonVisible) R.string.esim_activation_unsuccessful_subtitle else R.string.esim_activation_request_new_sim_subtitle
            ),
            modifier = Modifier
                .padding(top = spacing)
                .testTag("error text"),
            color = AppColors.content.primary,
            style = typography.body,
            textAlign = TextAlignment.CENTER
        )

        Column(
            modifier = Modifier.padding(top = largeSpacing),
            verticalArrangement = Arrangement.spacedBy(smallSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Retry takes precedence: if both flags are true, only the retry and not-available
            // buttons render; if neither is true, the button column stays empty.
            when {
                state.isRetryButtonVisible -> {
                    // This call passes the resource id itself, whereas the request-new-SIM button
                    // below passes an already resolved string.
                    FairPrimaryButton(
                        R.string.dialog_retry,
                        "error retry button",
                        onClick = { onAction(ESimActivationErrorAction.Retry) }
                    )

                    SecondaryButton(
                        tag = "error cancel button",
                        title = stringResource(id = R.string.esim_activation_not_available_button),
                        onClick = { onAction(ESimActivationErrorAction.NotAvailable) }
                    )
                }

                state.isRequestNewEsimButtonVisible -> {
                    FairPrimaryButton(
                        stringResource(id = R.string.esim_activation_request_new_sim),
                        "error request new sim button",
                        onClick = { onAction(ESimActivationErrorAction.RequestNewSim) }
                    )

                    // Uses the same test tag as the not-available button in the retry branch; only
                    // one branch renders at a time.
                    SecondaryButton(
                        tag = "error cancel button",
                        title = stringResource(id = R.string.dialog_negative),
                        onClick = { onAction(ESimActivationErrorAction.Cancel) }
                    )
                }
            }
        }
    }
}
