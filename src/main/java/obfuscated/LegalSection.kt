/*
 * Shows a scrollable column of legal links with one card per entry. The entries start as UrlItem
 * resource pairs of a title and an optional URL. Each is then mapped to a ListCardItem whose icon
 * depends on whether the item is an external link. A click on a card goes through a
 * CapturedClickAction that holds onLinkClick, the context and the source item. The finished cards
 * are passed to showVisibleLinks as an immutable list.
 */
package obfuscated

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

@Composable
internal fun LegalSection(
    onLinkClick: (Int) -> Unit,
    context: Context
) {
    // verticalScroll is applied before padding, so the padding sits inside the scrolling content
    // and scrolls with it rather than staying fixed.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState(), enabled = true)
            .padding(
                horizontal = Margins.horizontal(),
                vertical = dimensionResource(de.talvovio.meincongstar.R.dimen.default_vertical_margin)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first item has only a title resource, while the other three also carry a URL
        // resource; UrlItem decides whether each one counts as an external link, not this
        // function.
        val items = listOf(
            UrlItem(
                de.talvovio.meincongstar.R.string.legal_licences
            ),
            UrlItem(
                de.talvovio.meincongstar.R.string.legal_about,
                de.talvovio.meincongstar.R.string.legal_about_url
            ),
            UrlItem(
                de.talvovio.meincongstar.R.string.legal_consumer_info,
                de.talvovio.meincongstar.R.string.legal_consumer_info_url
            ),
            UrlItem(
                de.talvovio.meincongstar.R.string.legal_agb,
                de.talvovio.meincongstar.R.string.legal_agb_url
            )
        )
        val items2 = items.map {
            val titleRes = it.titleRes
            val isExternal = it.isExternalLink
            // External links get the external-link drawable and every other item gets the
            // right-arrow drawable, so changing isExternalLink also changes the icon.
            val iconRes = if (isExternal) {
                de.talvovio.meincongstar.R.drawable.fair_external_link
            } else {
                de.talvovio.meincongstar.R.drawable.ic_fair_arrow_right
            }
            // stringResource is composable, so this mapping must run during composition, which is
            // the case here inside the Column content.
            val title = stringResource(titleRes)
            ListCardItem(
                titleId = titleRes,
                iconId = iconRes,
                title = title,
                isExternalLink = isExternal,
                onClick = CapturedClickAction(onLinkClick, context, it, 10)
            )
        }
        LinkSections.showVisibleLinks(
            items = items2.asImmutableList()
        )
    }
}
