/*
 * Defines three small rounded text labels that read their sizes from AppTheme, their colors from
 * LabelColors and their text styles from AppTheme.typography.label. PartnerCardLabel shows a fixed
 * string resource in a fixed-height, single-line pill. PromotionLabel wraps caller text in a
 * colored rounded box raised by zIndex. SpecificationLabel draws caller text in the same style but
 * with larger corners and a fixed test tag. The labels share no state.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.zIndex
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.TextWithoutVerticalPadding
import obfuscated.AppTheme
import obfuscated.CardTheme
import obfuscated.LabelColors

@Composable
fun PartnerCardLabel(modifier: Modifier = Modifier, testTag: String = "") {
    val cornerRadius = CardTheme.dimensions.cornerRadius
    val spacing = AppTheme.dimensions
    val colors = LabelColors.partnerCard
    // Modifier order matters here. The start padding comes before clip and background, so that
    // inset stays outside the colored pill. The height is fixed to spacingExtraLarge, and merged
    // semantics let accessibility treat the label as one node.
    Column(
        modifier = modifier
            .padding(start = spacing.spacingMedium)
            .semantics(mergeDescendants = true) {}
            .height(spacing.spacingExtraLarge)
            .clip(RoundedCornerShape(cornerRadius))
            .background(colors.background)
    ) {
        // weight(1f) makes the text fill the column's remaining height, and only top padding is
        // applied inside it. maxLines = 1 with Ellipsis truncates a long string instead of letting
        // it overflow the fixed height.
        Text(
            text = stringResource(id = R.string.current_product_partner_card_hint),
            modifier = Modifier
                .testTag(testTag)
                .weight(1f)
                .padding(start = spacing.spacingMedium, top = spacing.spacingExtraSmall, end = spacing.spacingMedium),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.label.copy(color = colors.text),
        )
    }
}

@Composable
fun PromotionLabel(
    text: String,
    modifier: Modifier = Modifier,
    testTag: String = "promotion label text",
    textColor: Color = LabelColors.promotion.text,
    backgroundColor: Color = LabelColors.promotion.background,
) {
    val spacing = AppTheme.dimensions
    // zIndex(1f) draws this box above siblings in the same parent that keep the default zIndex of
    // 0. The end padding of spacingLarge sits outside the colored area.
    Box(
        modifier = modifier
            .padding(end = spacing.spacingLarge)
            .zIndex(1f),
    ) {
        // Clip comes before background, so the fill takes the rounded shape. The padding comes
        // after the background, so it spaces the text inside the colored area.
        TextWithoutVerticalPadding(
            text = text,
            modifier = Modifier
                .testTag(testTag)
                .clip(RoundedCornerShape(spacing.radiusSmall))
                .background(backgroundColor)
                .padding(horizontal = spacing.spacingMedium, vertical = spacing.spacingSmall),
            style = AppTheme.typography.label.copy(color = textColor),
        )
    }
}

@Composable
fun SpecificationLabel(text: String) {
    val spacing = AppTheme.dimensions
    val colors = LabelColors.specification
    // Uses the same modifier chain as PromotionLabel, but with radiusMedium corners and no
    // wrapping Box. The constant test tag means every instance carries the same tag.
    TextWithoutVerticalPadding(
        text = text,
        modifier = Modifier
            .testTag("specification label text")
            .clip(RoundedCornerShape(spacing.radiusMedium))
            .background(colors.background)
            .padding(horizontal = spacing.spacingMedium, vertical = spacing.spacingSmall),
        style = AppTheme.typography.label.copy(color = colors.text),
    )
}
