/*
 * Draws a full-width column with a headline badge, an info text and a button, all from string
 * resources, with each element carrying a test tag that UI tests can find it by. Tapping the
 * button is the only action, and it calls onRetryClick.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R

/**
 * onRetryClick takes a Unit argument, so the button's lambda passes Unit; the caller receives no
 * other data from the click.
 */
@Composable
fun MnpRetryContent(onRetryClick: (Unit) -> Unit) {
    // Children stack from the top and are centered horizontally across the full width.
    Column(
        Modifier
            .fillMaxWidth()
            .testTag("retry mnp in block"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        IconTextBadge(
            text = stringResource(id = R.string.contract_details_mnp_retry_headline),
            testTagForText = "retry mnp in header text",
            testTagForImage = "retry mnp in header image",
            iconRes = R.drawable.fair_error_hint_outline,
        )

        // Top paddingMedium separates the text from the badge, and the body style's color is
        // replaced with the theme text color.
        Text(
            text = stringResource(id = R.string.contract_details_mnp_retry_info_text),
            modifier = 	Modifier
                .testTag("retry mnp in info text")
                .padding(top = AppDimens.spacing.paddingMedium),
            style = AppDimens.typography.body.copy(color = AppDimens.colors.text),
        )

        // Vertical paddingLarge spaces the button from the info text above and from whatever
        // follows the column.
        FairThemeButtons.buttonLayout(
            title = stringResource(id = R.string.contract_details_mnp_retry_button_text),
            testTag = "retry mnp in action button",
            modifier = Modifier
                .padding(vertical = AppDimens.spacing.paddingLarge),
            onClick = { onRetryClick(Unit) },
        )
    }
}
