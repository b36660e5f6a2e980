/*
 * Renders a rounded card of link rows. showVisibleLinks keeps only the items whose visible flag is
 * set and draws nothing when none remain. Otherwise it draws an optional section title and then
 * one row per remaining item. drawLinkItem builds each clickable row from the item's title,
 * optional description, icon and optional status. It also sets the semantics that accessibility
 * services and UI tests read, and adds an external-link note to the spoken description.
 */
package obfuscated

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.Hyphens
import de.talvovio.meincongstar.R

/**
 * Shows the visible links of the given items in a card.
 * Nothing is shown when none of the items is visible.
 */
@Composable
fun showVisibleLinks(
    items: CardData,
    modifier: Modifier = Modifier,
    topBarLink: LinkSectionHeader? = null
) {
    // Indexes below count positions among visible items only: with items A (hidden), B and C, B
    // gets index 0 and C gets index 1.
    val visibleLinks = items.filter { it.visible }

    // An empty or all-hidden list skips the card entirely, so no empty clipped container is drawn.
    if (visibleLinks.isNotEmpty()) {
        // The caller's modifier comes first, then clipping to the theme corner radius and
        // content-height sizing. Content padding is empty, so spacing comes from each row's own
        // padding.
        ColorSelector(
            modifier = modifier
                .clip(RoundedCornerShape(BaseTheme.shapes.cornerRadius))
                .wrapContentHeight(),
            contentPadding = PaddingValues(),
            content = {
                Column {
                    // The section title is drawn only when a header is passed, and it always sits
                    // above the rows.
                    topBarLink?.let {
                        LinkSectionTitle(it)
                    }

                    // Each row receives its position in the visible list, which drawLinkItem
                    // forwards with the status to TextCardContent.
                    visibleLinks.forEachIndexed { index, item ->
                        drawLinkItem(item, index, Modifier.fillMaxWidth())
                    }
                }
            }
        )
    }
}

/**
 * Draws one row as a single clickable box whose descendants' semantics are merged. The title,
 * description and icon each replace their own semantics so that tests can find them by the item's
 * tag.
 */
@Composable
fun drawLinkItem(
    item: ListCardItem,
    index: Int,
    modifier: Modifier
) {

    // A string resource id takes precedence. Only when titleId is null is the plain title used as
    // given.
    val title = item.titleId?.let { stringResource(it) } ?: item.title
    // Only the spoken description changes for external links: a title "Help" becomes "Help, "
    // followed by the external-link resource text. The visible text stays the title.
    val description =
        if (item.isExternalLink) title + ", " + stringResource(R.string.content_description_external_link) else title
    // The title, description and icon all get this tag, while the box gets it with " item"
    // appended, for example "faq" becomes "faq item".
    val tag = item.testTag

    // Merging descendants makes the row one accessibility node, so the text and description set on
    // the children below are reported through it.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .testTag(tag + " item")
            .clickableItem {
                // When onClick is null, a click on the row does nothing.
                item.onClick?.invoke()
            }
    ) {
        // Padding is applied inside the clickable box, so the click area also covers the padded
        // margin.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = LinkSectionDefaults.itemPadding.horizontal,
                    vertical = LinkSectionDefaults.itemPadding.vertical
                )
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            // Because the title is weighted, SpaceBetween leaves the description and icon at the
            // row's end.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the title all space left after the description and icon, so long
                // titles wrap with automatic hyphens instead of pushing the icon out.
                Text(
                    text = title,
                    modifier = Modifier
                        .weight(1f)
                        .clearAndSetSemantics {
                            testTag = tag
                            text = AnnotatedString(title)
                            contentDescription = description
                        },
                    style = AppTheme.typography.body.copy(
                        color = BaseTheme.colors.textPrimary,
                        hyphens = Hyphens.Auto
                    )
                )

                // The description is optional and, unlike the title, has no content description,
                // so only its text is exposed.
                item.description?.let { subtitle ->
                    Text(
                        text = subtitle,
                        modifier = Modifier
                            .padding(horizontal = AppTheme.spacing.small)
                            .clearAndSetSemantics {
                                testTag = tag
                                text = AnnotatedString(subtitle)
                            },
                        style = AppTheme.typography.caption.copy(
                            color = BaseTheme.colors.textPrimary,
                            hyphens = Hyphens.Auto
                        )
                    )
                }

                // The icon has no content description, its semantics are cleared down to the tag,
                // and it is tinted with the section's icon color.
                Image(
                    painter = painterResource(item.iconId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(AppTheme.spacing.iconSize)
                        .clearAndSetSemantics {
                            testTag = tag
                        },
                    colorFilter = ColorFilter.tint(LinkSectionDefaults.colors.icon)
                )
            }

            // When a status exists it goes below the row after a small spacer, together with the
            // row's visible index.
            item.status?.let {
                Spacer(Modifier.height(AppTheme.spacing.small))

                TextCardContent(it, index)
            }
        }
    }
}
