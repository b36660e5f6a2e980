/*
 * Puts an info box into a BaseCard: a row of the icon beside a column of header and text, with
 * bottomContent under that row; the icon and text are tagged from InfoBoxTags.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import de.talvovio.meincongstar.R
import obfuscated.AppTheme
import obfuscated.InfoBoxTags

/** An info box: icon, an optional header, the text, and content below it (e.g. a button). */
@Composable
fun InfoBox(
    text: String,
    tags: InfoBoxTags,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.drawable.fair_info_circle,
    header: String? = null,
    bottomContent: @Composable () -> Unit = {},
) {
    BaseCard(modifier = modifier) {
        Column {
            // The row centres the icon vertically against the header and text together, spaced by
            // the theme's small gap.
            Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(icon), contentDescription = null, modifier = Modifier.testTag(tags.iconTestTag))
                Column {
                    // Without a header only the text shows; the header carries no test tag.
                    header?.let { Text(it, style = AppTheme.typography.bodyBold) }
                    Text(text, modifier = Modifier.testTag(tags.descriptionTestTag))
                }
            }
            // The default empty lambda adds nothing below the row.
            bottomContent()
        }
    }
}
