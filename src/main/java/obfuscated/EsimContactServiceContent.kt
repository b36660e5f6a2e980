/*
 * Lays out the eSIM activation error body in a full-width column. The error content sits inside a
 * padded ColorSelector. An info box with the contact service button follows, but only when the
 * state asks for the request-new-eSIM button. Both the error content and that button report clicks
 * through the same onContactClick callback.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R

@Composable
fun EsimContactServiceContent(
    state: ESimActivationErrorUiState,
    onContactClick: (Any) -> Unit
) {

    val spacing = AppDimens.spacing

    Column(modifier = Modifier.fillMaxWidth()) {

        ColorSelector(
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    start = spacing.horizontal,
                    end = spacing.horizontal,
                    top = spacing.top,
                    bottom = spacing.bottom
                )
        ) {

            EsimActivationErrorContent(
                state = state,
                onContactClick = onContactClick
            )
        }

        // When this is false, the column holds only the error content, with no info box or button.
        if (state.isRequestNewEsimButtonVisible) {

            InfoIcon(
                description = stringResource(R.string.esim_activation_contact_service_description),
                infoBoxTestTags = InfoBoxTestTags(),
                modifier = Modifier.padding(horizontal = spacing.horizontal)
            ) {

                ErrorContactServiceButton(onContactClick)
            }
        }
    }
}
