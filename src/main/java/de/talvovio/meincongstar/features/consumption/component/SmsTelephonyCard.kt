/*
 * Draws an SMS or telephony usage card: nothing when data is null, otherwise a card with rounded
 * corners and three parts. The parts are a header row, a row with the value and its unit, and a
 * subtitle. SmsTelephonyCard sends the title, type and optional action to the header, and the
 * value, unit, type and config to the values row. Every test tag includes data.type, so tests can
 * tell several cards apart on one screen. The optional action controls three things: whether the
 * card is clickable, its click label, and the trailing content at the end of the header. Text
 * styles come from the config or DesignTokens, but every color is taken from AppTheme.
 */
package de.talvovio.meincongstar.features.consumption.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import de.talvovio.meincongstar.core.ui.components.clickableCard
import de.talvovio.meincongstar.core.ui.components.fairtheme.TextWithoutVerticalPadding
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.BaseCard

import obfuscated.AppTheme
import obfuscated.DesignTokens
import obfuscated.LayoutAlignment
import obfuscated.SmsTelephonyCardAction
import obfuscated.SmsTelephonyCardConfig
import obfuscated.SmsTelephonyCardData
import obfuscated.TextOverflowMode
import obfuscated.clip
import obfuscated.contentDescription
import obfuscated.roundedCornerShape
import obfuscated.semantics

@Composable
fun SmsTelephonyCard(
    data: SmsTelephonyCardData?,
    modifier: Modifier = Modifier,
    onClick: SmsTelephonyCardAction? = null,
) {
    // When data is null the card draws nothing, so a caller can pass missing data straight in.
    if (data == null) {
        return
    }
    val clippedModifier = modifier.clip(roundedCornerShape(AppTheme.shapes.cornerRadius))
    // Only the presence of onClick makes the card clickable. When onClick is null, the card is
    // disabled, the label is null and the click lambda's safe calls do nothing.
    val clickable = onClick != null
    val label = onClick?.label()
    BaseCard(
        modifier = clippedModifier
            .clickableCard(
                enabled = clickable,
                onClickLabel = label,
                onClick = { onClick?.callback?.invoke() },
            )
            .testTag("sms telephony card main layout ${data.type}")
            .r()
            // Merges the card's children into a single accessibility node.
            .then(Modifier.semantics(mergeDescendants = true) {}),
    ) {
        Column(horizontalAlignment = LayoutAlignment.centerHorizontally) {
            SmsTelephonyCardHeader(Modifier.fillMaxWidth(), data.title, data.type, onClick)
            val spacing = DesignTokens.spacing
            SmsTelephonyCardValues(
                Modifier.padding(top = spacing.sectionSpacing),
                data.value,
                data.unit,
                data.type,
                data.config,
            )
            // The subtitle's accessibility text comes from metaInfoContentDescription, not from
            // the raw text. The unit in SmsTelephonyCardValues uses the same helper.
            val contentDescription = metaInfoContentDescription(data.subtitle)
            Text(
                text = data.subtitle,
                modifier = Modifier
                    .semantics(mergeDescendants = false) { this.contentDescription = contentDescription }
                    .r(unbounded = true)
                    .testTag("sms telephony card subtitle ${data.type}")
                    .padding(top = spacing.sectionSpacing),
                style = data.config.subtitleTextStyle.copy(color = AppTheme.colors.contentColor),
            )
        }
    }
}

@Composable
fun SmsTelephonyCardValues(
    modifier: Modifier = Modifier,
    value: String,
    unit: String,
    type: SmsTelephonyCardType,
    config: SmsTelephonyCardConfig,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = LayoutAlignment.centerVertically,
    ) {
        // The value and unit are two separate texts in one row, centred vertically. The unit gets
        // an inline start gap and its own derived content description.
        TextWithoutVerticalPadding(
            text = value,
            modifier = Modifier.testTag("sms telephony card value $type"),
            style = config.valueTextStyle.copy(color = AppTheme.colors.contentColor),
        )
        TextWithoutVerticalPadding(
            text = unit,
            contentDescription = metaInfoContentDescription(unit),
            modifier = Modifier
                .padding(start = DesignTokens.spacing.inlineSpacing)
                .testTag("sms telephony card unit $type"),
            style = config.unitTextStyle.copy(color = AppTheme.colors.contentColor),
        )
    }
}

@Composable
private fun SmsTelephonyCardHeader(
    modifier: Modifier,
    title: String,
    type: SmsTelephonyCardType,
    onClick: SmsTelephonyCardAction?,
) {
    Row(
        modifier = modifier,
        verticalAlignment = LayoutAlignment.bottom,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f, fill = true) gives the title all the width left over after the trailing
        // content. A long title is then cut to one line with an ellipsis and does not push the
        // trailing content out of the row.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(end = DesignTokens.spacing.headerSpacing)
                .testTag("sms telephony card header text $type"),
            overflow = TextOverflowMode.ellipsis,
            maxLines = 1,
            style = DesignTokens.typography.headerTitle.copy(color = AppTheme.colors.headerColor),
        )
        // Trailing content is drawn only when an action is present and provides it.
        onClick?.trailingContent?.invoke()
    }
}
