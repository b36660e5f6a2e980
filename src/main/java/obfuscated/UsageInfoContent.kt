/*
 * Composable card body for SMS and telephony usage data that draws nothing when the data is null.
 * Otherwise it lays out a centered, full-width column padded by the theme spacing. The column
 * holds UsageInfoHeader, which gets the forwarded onAction callback, and below it a body text from
 * a string resource. The text is tagged for UI tests and separated from the header by the same
 * spacing.
 */
package obfuscated

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R

@StableContract
internal class UsageInfoContent(
    private val usageInfo: SmsTelephonyCardData?,
    private val onAction: (LinkOrMenuAction) -> Unit,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // This early return leaves the slot empty rather than drawing a header without data.
        if (usageInfo == null) return

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.spacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The first argument is passed as null, while the header receives the card data and
            // the same action handler this class was built with.
            UsageInfoHeader(null, usageInfo, onAction)
            Text(
                modifier = Modifier
                    .testTag("test tag usage info")
                    .padding(top = AppTheme.dimens.spacing),
                text = stringResource(R.string.consumption_without_usage_info_text),
                style = AppTheme.typography.body1.copy(color = AppColors.palette.textBase),
            )
        }
    }
}
