/*
 * Composables for card content: a centred title and subtitle block, label–value rows, and a title
 * line with a trailing icon. The resource-id overloads of CardRow and CardTitle resolve their
 * strings with stringResource and forward to the String overloads, so each component is drawn in
 * one place. The drawable-id CardTitle wraps the slot-based CardTitle and passes an Image as the
 * icon content. Colours come from AppColors.palette and spacing, sizes and text styles from
 * AppTheme, and each text and image gets a test tag.
 */
@file:JvmName("CardContentKt")

package de.talvovio.meincongstar.core.ui.components.fairtheme.card

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import obfuscated.AppColors
import obfuscated.AppTheme
import de.talvovio.meincongstar.R

/**
 * Title and subtitle are each optional and a null one is skipped, so with both null the Column has
 * no children.
 */
@Composable
fun CardError(
    title: String?,
    subTitle: String?,
    testTagTitle: String,
    testTagSubTitle: String,
    modifier: Modifier = Modifier,
    isActive: Boolean = true,
    highlightTitle: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (title != null) {
            // highlightTitle wins over isActive, so a highlighted title uses the accent colour
            // even on an inactive card, while the subtitle still follows isActive only.
            val titleColor = if (highlightTitle) {
                AppColors.palette.accent
            } else if (isActive) {
                AppColors.palette.textActive
            } else {
                AppColors.palette.textInactive
            }
            Text(
                modifier = Modifier.testTag(testTagTitle),
                text = title,
                style = AppTheme.typography.titleSmall.copy(color = titleColor)
            )
        }

        if (subTitle != null) {
            Text(
                modifier = Modifier.testTag(testTagSubTitle),
                text = subTitle,
                style = AppTheme.typography.bodyMedium.copy(
                    color = if (isActive) AppColors.palette.textActive else AppColors.palette.textInactive
                )
            )
        }
    }
}

/**
 * Resolves labelId during composition and forwards every other argument unchanged to the String
 * overload.
 */
@Composable
fun CardRow(
    @StringRes labelId: Int,
    testTag: String,
    modifier: Modifier = Modifier,
    value: AnnotatedString? = null,
    textColor: Color = AppColors.palette.textActive,
    valueContentDescription: String? = null
) = CardRow(
    label = stringResource(labelId),
    testTag = testTag,
    modifier = modifier,
    value = value,
    textColor = textColor,
    valueContentDescription = valueContentDescription
)

@Composable
fun CardRow(
    label: String,
    testTag: String,
    modifier: Modifier = Modifier,
    value: AnnotatedString? = null,
    textColor: Color = AppColors.palette.textActive,
    valueContentDescription: String? = null
) {
    // A null value hides the whole row, label included, so callers omit a row simply by passing no
    // value.
    if (value != null) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val typography = AppTheme.typography
            // Both Texts get their own merged semantics node, so the label and the value are
            // exposed as separate accessibility items.
            Text(
                modifier = Modifier
                    .testTag("$testTag label")
                    .semantics(mergeDescendants = true) {},
                text = label,
                overflow = TextOverflow.Ellipsis,
                style = typography.bodyLarge.copy(color = textColor)
            )
            // SpaceBetween pushes the value to the end, and this spacer keeps at least
            // labelSpacing between label and value when both are long.
            Spacer(Modifier.width(AppTheme.dimens.labelSpacing))
            Text(
                modifier = Modifier
                    .testTag("$testTag value")
                    .semantics(
                        mergeDescendants = true,
                        properties = remember<SemanticsPropertyReceiver.() -> Unit>(valueContentDescription) {
                            {
                                // A null or empty description sets nothing, leaving the visible
                                // value text as what accessibility reads.
                                if (!valueContentDescription.isNullOrEmpty()) {
                                    contentDescription = valueContentDescription
                                }
                            }
                        }
                    ),
                text = value,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                style = typography.bodyLarge.copy(color = textColor)
            )
        }
    }
}

/**
 * This overload exposes no isActive, so the title is always drawn with the active colour.
 */
@Composable
fun CardTitle(
    @StringRes textResourceId: Int,
    textTestTag: String,
    imageTestTag: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int? = null
) = CardTitle(
    text = stringResource(textResourceId),
    textTestTag = textTestTag,
    imageTestTag = imageTestTag,
    modifier = modifier,
    iconResId = iconResId
)

@Composable
fun CardTitle(
    text: String,
    textTestTag: String,
    modifier: Modifier = Modifier,
    isActive: Boolean = true,
    icon: @Composable () -> Unit
) {
    // isActive only switches between the palette's active and inactive title colours; it does not
    // change layout.
    val textColor = if (isActive) AppColors.palette.titleActive else AppColors.palette.titleInactive
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val textMeasurer = rememberTextMeasurer()
        val style = AppTheme.typography.titleMedium.copy(color = textColor)
        // Height of one line of the title, so the icon box is at least as tall as the first text line
        val lineHeight = textMeasurer.measure(text.take(1), style).size.height
        // The measured height is in pixels and heightIn needs Dp, so it is converted with the
        // current density; for example, 48 px at density 2 gives 24 dp.
        val lineHeightDp = with(LocalDensity.current) { lineHeight.toDp() }
        // weight(1f) gives the text all width left after the icon box, so long titles wrap instead
        // of pushing the icon out of the row.
        Text(
            text = text,
            style = style,
            modifier = Modifier
                .weight(1f)
                .testTag(textTestTag)
                .semantics(mergeDescendants = true) {}
        )
        // The minimum height keeps the icon area at least one title line tall, even when the icon
        // is smaller or the slot is empty, and CenterEnd keeps the icon at the trailing edge.
        Box(
            modifier = Modifier.heightIn(min = lineHeightDp),
            contentAlignment = Alignment.CenterEnd,
        ) {
            icon()
        }
    }
}

@Composable
fun CardTitle(
    text: String,
    textTestTag: String,
    imageTestTag: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int? = null
) {
    // No isActive is passed, so this overload also always uses the active title colour.
    CardTitle(
        text = text,
        textTestTag = textTestTag,
        modifier = modifier,
    ) {
        // With a null iconResId the slot draws nothing, but the Box is still laid out with its
        // minimum height.
        iconResId?.let {
            // The icon is tinted with the palette icon colour, and the Button role together with
            // the clickable-card description tells accessibility services that it acts as a
            // control.
            Image(
                painter = painterResource(id = it),
                contentDescription = stringResource(id = R.string.content_description_clickable_card),
                modifier = Modifier
                    .size(AppTheme.dimens.iconSize)
                    .testTag(imageTestTag)
                    .semantics { role = Role.Button },
                colorFilter = ColorFilter.tint(AppColors.palette.icon)
            )
        }
    }
}
