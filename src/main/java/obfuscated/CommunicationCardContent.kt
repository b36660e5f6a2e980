/*
 * Renders a card body as a column: an icon-and-text block titled from a string resource, a themed
 * gap, then a row pairing an alert image with a description text. When cardState is null, the
 * title block receives an empty content lambda in place of the state's title content.
 */
package obfuscated

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R

@Composable
fun CommunicationCardContent(
    cardState: CardState?
) {
    Column {
        IconTextContent(
            title = stringResource(id = R.string.communication_card_title),
            tag = "communication card title",
            cards = cardState?.titleContent ?: {}
        )
        VerticalSpacer(AppTheme.dimensions.itemSpacing)

        Row(verticalAlignment = Alignment.CenterVertically) {

            Image(
                painter = painterResource(id = R.drawable.ic_alert),
                contentDescription = stringResource(id = R.string.communication_card_alert_description),
                modifier = Modifier
                    .testTag("communication card alert image")
            )
            HorizontalSpacer(AppTheme.dimensions.itemSpacing)
            Text(
                text = stringResource(id = R.string.communication_card_description),
                modifier = Modifier
                    .weight(1f)
                    .testTag("communication card description"),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary)
            )
        }
    }
}
