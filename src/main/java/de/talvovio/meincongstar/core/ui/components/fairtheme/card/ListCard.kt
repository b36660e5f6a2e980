/*
 * Renders a rounded card of tappable rows, with an optional heading. ListCard keeps only the
 * visible items and passes each one to ListCardItemView, drawing a divider only between
 * neighbouring rows. Each row is one clickable Box with the button role, and its children merge
 * into a single accessibility node. The title text replaces its own semantics, so a screen reader
 * hears the resolved title plus an external-link suffix when that flag is set. The trailing icon
 * exposes only a test tag.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.Hyphens

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.Divider
import de.talvovio.meincongstar.core.ui.components.fairClickable

import kotlinx.collections.immutable.ImmutableList
import obfuscated.AppTheme
import obfuscated.CardDimens
import obfuscated.CardTitle
import obfuscated.FairTheme
import obfuscated.ListCardItemData

/**
 * Card that lists its visible items, separated by dividers, with an optional title.
 */
@Composable
fun ListCard(
    items: ImmutableList<ListCardItemData>,
    modifier: Modifier = Modifier,
    title: CardTitle? = null,
) {
    // Only bottom padding is passed to the card. The title and each row apply their own start, end
    // and top insets.
    BaseCard(
        modifier = modifier
            .clip(RoundedCornerShape(FairTheme.corners.card))
            .wrapContentHeight(),
        padding = PaddingValues(bottom = CardDimens.contentPadding.bottom),
    ) {
        Column {
            if (title != null) {
                Text(
                    text = title.title,
                    modifier = Modifier
                        .testTag(title.testTag)
                        .padding(
                            start = CardDimens.contentPadding.start,
                            top = AppTheme.sizes.spacingS,
                            end = CardDimens.contentPadding.end,
                        ),
                    style = AppTheme.typography.headline6.copy(color = FairTheme.colors.cardTitle),
                )
            }

            // The colour and padding modifier are built once, outside the loop, and shared by
            // every divider.
            val dividerColor = AppTheme.colors.divider
            val dividerModifier = Modifier.padding(
                start = CardDimens.contentPadding.start,
                end = CardDimens.contentPadding.end,
            )
            // Hidden items are left out entirely, so no divider is drawn for them.
            val visibleItems = items.filter { it.isVisible }

            visibleItems.forEachIndexed { index, it ->
                ListCardItemView(it)

                // Dividers go only between rows. With three visible items, lastIndex is 2, so
                // dividers follow indices 0 and 1, giving two dividers. With no visible items,
                // nothing is drawn below the title.
                if (index < visibleItems.lastIndex) {
                    Divider(modifier = dividerModifier, color = dividerColor)
                }
            }
        }
    }
}

@Composable
fun ListCardItemView(
    item: ListCardItemData,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(item.title)
    // For external links, the spoken description becomes "title, external-link text", so what is
    // announced differs from the visible text.
    val contentDescription = if (item.isExternalLink) {
        "$title, ${stringResource(R.string.content_description_external_link)}"
    } else {
        title
    }

    // Merging descendants under Role.Button makes the whole row one focusable button. The lambda
    // reads item.onClick only when a click happens.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) { role = Role.Button }
            .fairClickable(onClick = { item.onClick() }),
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = CardDimens.contentPadding.start,
                    top = AppTheme.sizes.spacingS,
                    end = CardDimens.contentPadding.end,
                    bottom = AppTheme.sizes.spacingS,
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tag is captured once so both semantics blocks below use it. The icon's tag is
            // this value followed by " icon".
            val testTag = item.testTag

            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .clearAndSetSemantics {
                        // clearAndSetSemantics removes the Text's default semantics. The text
                        // property is therefore set again by hand, so lookups by text still match
                        // the title, while contentDescription carries the spoken version.
                        this.testTag = testTag
                        set(SemanticsProperties.Text, listOf(AnnotatedString(title)))
                        this.contentDescription = contentDescription
                    },
                style = AppTheme.typography.overline.copy(
                    color = FairTheme.colors.cardText,
                    hyphens = Hyphens.Auto,
                ),
            )

            // The icon has no description and only a test tag in its semantics, so the merged row
            // is announced by its title alone.
            Image(
                painter = painterResource(item.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(AppTheme.sizes.icon)
                    .clearAndSetSemantics {
                        this.testTag = "$testTag icon"
                    },
                colorFilter = ColorFilter.tint(CardDimens.arrow.tint),
            )
        }
    }
}
