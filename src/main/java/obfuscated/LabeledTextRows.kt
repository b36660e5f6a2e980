/*
 * Composable building blocks for text rows: a title and subtitle column, a label and value row
 * split by weight, and a text row with an icon box matched to the first line's height. The
 * resource-ID entry points, LabelValueRow and IconTitleRow, look up the string with stringResource
 * and hand it to the string-based functions. IconTitleRow goes through IconTextBadge, which calls
 * IconTextContent with an optional painter icon. Colors, spacing and text styles all come from
 * AppTheme and AppColors.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun TitleSubtitleText(
    title: String?,
    subtitle: String?,
    testTagTitle: String,
    testTagSubTitle: String,
    modifier: Modifier = Modifier,
    showContrastingBackground: Boolean = true,
    showContrastingBackground2: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
    ) {
        // Each text is left out when it is null, so two nulls give an empty Column.
        if (title != null) {
            // The title color checks showContrastingBackground2 first. With both flags true it
            // gets titleChanged. The subtitle ignores the second flag and only switches between
            // subtitle and subtitleMuted.
            Text(
                text = title,
                modifier = Modifier.testTag(testTagTitle),
                color = if (showContrastingBackground2) {
                    AppColors.titleChanged
                } else if (showContrastingBackground) {
                    AppColors.subtitle
                } else {
                    AppColors.subtitleMuted
                },
                style = AppTheme.typography.titleMedium,
            )
        }
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.testTag(testTagSubTitle),
                color = if (showContrastingBackground) AppColors.subtitle else AppColors.subtitleMuted,
                style = AppTheme.typography.bodyMedium,
            )
        }
    }
}

@Composable
fun LabelValueRow(
    labelResId: Int,
    testTag: String,
    modifier: Modifier = Modifier,
    value: AnnotatedString?,
    valueColor: Color = AppColors.subtitle,
    valueDescription: String? = null,
    labelFraction: Float = 0.4f
) {
    val label = stringResource(labelResId)
    LabelValueContent(label, testTag, modifier, value, valueColor, valueDescription, labelFraction)
}

@Composable
fun LabelValueContent(
    label: String,
    testTag: String,
    modifier: Modifier,
    value: AnnotatedString?,
    valueColor: Color,
    valueDescription: String?,
    labelFraction: Float
) {
    // A null value drops the whole row, label included, so nothing takes up space.
    if (value != null) {
        // Merging descendants makes accessibility services read the label and the value as one
        // node.
        Row(
            modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {}
        ) {
            // Only a non-empty description replaces the spoken value. Null or "" leaves the text
            // itself to be read.
            val valueModifier = if (!valueDescription.isNullOrEmpty()) {
                Modifier.semantics { contentDescription = valueDescription }
            } else {
                Modifier
            }

            // The label gets weight labelFraction and the value gets 1 - labelFraction of the
            // width left after the spacer. The default 0.4 gives 40% and 60%. Compose weights must
            // be above zero, so labelFraction has to lie strictly between 0 and 1. Both texts use
            // valueColor.
            Text(
                text = label,
                overflow = TextOverflow.Ellipsis,
                style = (AppTheme.typography.bodySmall).copy(color = valueColor, lineBreak = LineBreak.Heading),
                modifier = Modifier
                    .weight(labelFraction)
                    .wrapContentHeight(Alignment.Top)
                    .testTag("$testTag label")
            )

            Spacer(modifier = Modifier.width(AppTheme.dimens.labelGap))

            Text(
                text = value,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                style = (AppTheme.typography.bodySmall).copy(color = valueColor, lineBreak = LineBreak.Paragraph),
                modifier = valueModifier
                    .weight(1f - labelFraction)
                    .wrapContentHeight(Alignment.Top)
                    .testTag("$testTag value")
            )
        }
    }
}

@Composable
fun IconTitleRow(
    labelResId: Int,
    textTestTag: String,
    iconContentDescription: String?,
    modifier: Modifier = Modifier,
    iconResId: Int?,
) {
    val label = stringResource(labelResId)
    // iconResId may be null. IconTextBadge then draws no Icon, but the icon Box is still laid out.
    IconTextBadge(label, textTestTag, iconContentDescription, modifier, iconResId)
}

@Composable
fun IconTextContent(
    text: String,
    textTestTag: String,
    modifier: Modifier = Modifier,
    active: Boolean = true,
    isHeading: Boolean = true,
    icon: @Composable () -> Unit
) {
    // active only picks the tint, iconTint or iconTintMuted, applied to the text style.
    val color = if (active) AppColors.iconTint else AppColors.iconTintMuted
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing)) {
        // text.first() throws on an empty string, so text must be non-empty. Measuring one
        // character gives the height of one line in this style, in pixels.
        val textMeasurer = rememberTextMeasurer()
        val style = AppTheme.typography.labelMedium.copy(color = color)
        // Height of a single line of the text, so the icon box lines up with the first line
        val firstLineHeight = textMeasurer.measure(text.first().toString(), style).size.height
        // The pixel height is converted to dp with the current density so it can be used as a
        // layout size.
        val iconBoxHeight = with(LocalDensity.current) { firstLineHeight.toDp() }
        Text(
            text = text,
            style = style,
            modifier = Modifier
                .weight(1f)
                .testTag(textTestTag)
                .then(
                    Modifier.semantics {
                        // isHeading defaults to true, so the text is marked as a heading unless a
                        // caller turns it off.
                        if (isHeading) heading()
                    }
                )
        )
        // The minimum height makes the box at least one text line tall, which centers a small icon
        // on the first line. A taller icon makes the box taller.
        Box(
            modifier = Modifier.heightIn(min = iconBoxHeight),
            contentAlignment = Alignment.Center
        ) {
            icon()
        }
    }
}

@Composable
fun IconTextBadge(
    text: String,
    textTestTag: String,
    iconContentDescription: String?,
    modifier: Modifier = Modifier,
    iconResId: Int? = null,
) {
    // Only text, tag and modifier are passed on, so badges always use the active tint and heading
    // semantics.
    IconTextContent(text, textTestTag, modifier) {
        if (iconResId != null) {
            Icon(
                painterResource(iconResId),
                contentDescription = iconContentDescription
            )
        }
    }
}
