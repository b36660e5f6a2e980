/*
 * Draws one selectable option: an optional badge pinned to the layout's top-start corner, and a
 * card whose start edge is tied to the badge's start. The card holds a selection indicator, an
 * optional title header, a label row with an optional subtitle, an optional description and an
 * optional details link. Taps on the card go through TapGestureHandler, which writes the tap
 * offset into a remembered state and then calls onSelectionEvent. SelectionIndicator reads that
 * offset when the card recomposes. The card's merged semantics come from SemanticsDescriptor,
 * while the visible label, subtitle and description Texts are hidden from accessibility.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.talvovio.meincongstar.R
import kotlinx.collections.immutable.toImmutableList
import obfuscated.AppTheme
import obfuscated.HeaderText
import obfuscated.InlineContentText
import obfuscated.LabelIcon
import obfuscated.OptionBadge
import obfuscated.SelectionBoxOptionColors
import obfuscated.SelectionBoxOptionData
import obfuscated.SelectionBoxOptionTestTags
import obfuscated.SelectionCard
import obfuscated.SelectionIndicator
import obfuscated.TextSegment
import obfuscated.TextVariant
import obfuscated.tappable

/**
 * Draws nothing when data.title is null. Padding is applied before the clip and background, so the
 * rounded top corners and the fill sit inside the padding.
 */
@Composable
fun SelectionBoxOptionTitle(
    data: SelectionBoxOptionData,
    colors: SelectionBoxOptionColors,
    testTags: SelectionBoxOptionTestTags
) {
    data.title?.let { title ->
        val dimensions = AppTheme.dimensions
        Row(
            modifier = Modifier
                .padding(dimensions.headerPadding)
                .clip(
                    RoundedCornerShape(
                        topStart = dimensions.headerCornerRadius,
                        topEnd = dimensions.headerCornerRadius
                    )
                )
                .background(colors.titleBackground)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // defaultMinSize keeps a short title at least headerMinHeight tall, and
            // wrapContentHeight centers the text vertically within that height.
            HeaderText(
                Modifier
                    .padding(vertical = dimensions.headerVerticalPadding)
                    .defaultMinSize(minHeight = dimensions.headerMinHeight)
                    .wrapContentHeight()
                    .testTag(testTags.title),
                title,
                TextVariant.Header
            )
        }
    }
}

/**
 * The modifier parameter is applied only to the card, not to the badge or the ConstraintLayout. A
 * null onDetailEvent removes the details link.
 */
@Composable
fun SelectionBoxOption(
    selectionBoxOptionData: SelectionBoxOptionData,
    testTags: SelectionBoxOptionTestTags,
    onSelectionEvent: () -> Unit,
    modifier: Modifier = Modifier,
    colors: SelectionBoxOptionColors = SelectionBoxOptionColors(),
    onDetailEvent: (() -> Unit)? = null
) {
    // This is remembered without keys, so the last tap offset is kept across recompositions even
    // when onSelectionEvent changes. It is Offset.Zero until the first tap.
    val touchPosition = remember { mutableStateOf(Offset.Zero) }
    val context = LocalContext.current

    ConstraintLayout {
        val (card, badge) = createRefs()

        val badgeText = selectionBoxOptionData.badge
        // Null and empty badge text both skip the badge.
        if (!badgeText.isNullOrEmpty()) {
            OptionBadge(
                badgeText,
                Modifier
                    .padding(end = AppTheme.dimensions.endPadding)
                    .constrainAs(badge, ConstrainStartTopLink),
                testTags.badge,
                colors.badgeText,
                colors.badgeBackground
            )
        }

        val dimensions = AppTheme.dimensions
        // The handler is keyed on the callback. Because the same handler is also the pointerInput
        // key, a new callback restarts tap detection, while touchPosition stays shared.
        val tapGestureHandler = remember(onSelectionEvent) {
            TapGestureHandler(onSelectionEvent, touchPosition)
        }
        // Keying on the badge reference keeps the same constraint object across recompositions.
        val cardConstraints = remember(badge) { ConstrainStartTopToAnchor(badge) }
        val highlighted = selectionBoxOptionData.highlighted

        // pointerInput comes after the top padding, so taps in that strip are not detected, and
        // tap offsets are measured from the padded area. The border arguments are
        // dimensions.borderWidth and colors.border only when highlighted; otherwise they are 0.dp
        // and Color.Transparent.
        SelectionCard(
            modifier
                .fillMaxWidth()
                .padding(top = dimensions.borderWidth)
                .pointerInput(tapGestureHandler, tapGestureHandler)
                .constrainAs(card, cardConstraints)
                .semantics(
                    mergeDescendants = true,
                    properties = SemanticsDescriptor(selectionBoxOptionData, context)
                ),
            RoundedCornerShape(dimensions.cardCornerRadius),
            colors.background,
            colors.content,
            if (highlighted) dimensions.borderWidth else 0.dp,
            if (highlighted) colors.border else Color.Transparent,
            0.dp,
            PaddingValues(0.dp)
        ) {
            // Reading touchPosition.value here makes this content recompose whenever a tap stores
            // a new offset.
            SelectionIndicator(
                selected = selectionBoxOptionData.selected,
                colors = colors.indicator,
                offset = touchPosition.value
            )

            Column {
                SelectionBoxOptionTitle(selectionBoxOptionData, colors, testTags)

                val description = selectionBoxOptionData.description
                // Less space below the label when description or details follow it
                val bottomPadding = if (!description.isNullOrEmpty() || onDetailEvent != null) {
                    dimensions.contentSpacing
                } else {
                    dimensions.verticalPadding
                }

                SelectionBoxOptionText(
                    selectionBoxOptionData,
                    testTags,
                    onSelectionEvent,
                    colors,
                    Modifier
                        .fillMaxWidth()
                        .padding(top = dimensions.verticalPadding, bottom = bottomPadding)
                )

                // This is the same selected/unselected choice as labelColor in
                // SelectionBoxOptionText, so the description and details link take the label's
                // color.
                val textColor = when (selectionBoxOptionData.selected) {
                    true -> colors.selected
                    false -> colors.unselected
                }

                // An empty description renders no Text here, matching the padding above, which
                // treats it as absent.
                if (!description.isNullOrEmpty()) {
                    Text(
                        text = description,
                        modifier = Modifier
                            .padding(
                                start = dimensions.startPadding,
                                end = dimensions.endPadding,
                                bottom = dimensions.descriptionBottomPadding
                            )
                            .testTag(testTags.description)
                            .semantics { hideFromAccessibility() },
                        style = AppTheme.typography.body.copy(color = textColor)
                    )
                }

                if (onDetailEvent != null) {
                    // The lambda is remembered per onDetailEvent so it keeps its identity across
                    // recompositions. Unlike the description, this Text is not hidden from
                    // accessibility.
                    val onDetailClick = remember(onDetailEvent) { { onDetailEvent() } }
                    Text(
                        text = stringResource(id = R.string.more_details),
                        modifier = Modifier
                            .padding(start = dimensions.startPadding, bottom = dimensions.verticalPadding)
                            .testTag(testTags.detail)
                            .tappable(null, null, onDetailClick),
                        style = AppTheme.typography.body.copy(
                            color = textColor,
                            textDecoration = TextDecoration.Underline
                        )
                    )
                }
            }
        }
    }
}

/**
 * Lays out the label, with LabelIcon inline, and an optional subtitle in one row. The caller's
 * modifier supplies the width and the vertical padding.
 */
@Composable
fun SelectionBoxOptionText(
    data: SelectionBoxOptionData,
    testTags: SelectionBoxOptionTestTags,
    onSelectionEvent: () -> Unit,
    colors: SelectionBoxOptionColors,
    modifier: Modifier
) {
    val labelColor = when (data.selected) {
        true -> colors.selected
        false -> colors.unselected
    }
    // Icon colors come from separate fields but follow the same selected flag as the label.
    val iconColor = when (data.selected) {
        true -> colors.iconSelected
        false -> colors.iconUnselected
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        val typography = AppTheme.typography
        val labelStyle = typography.label.copy(color = labelColor)

        // weight(1f) gives the label all the width the subtitle leaves, which pushes the subtitle
        // to the end. alignBy(FirstBaseline) on both children lines up their first text baselines.
        InlineContentText(
            { LabelIcon(data, testTags, colors, onSelectionEvent, iconColor) },
            listOf(
                TextSegment(
                    data.label,
                    labelStyle,
                    Modifier
                        .testTag(testTags.label)
                        .semantics { hideFromAccessibility() },
                    false
                )
            ).toImmutableList(),
            Modifier
                .alignBy(FirstBaseline)
                .weight(1f)
        )

        // A null subtitle renders nothing, but an empty one still renders a Text with its padding.
        data.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                modifier = Modifier
                    .alignBy(FirstBaseline)
                    .padding(start = AppTheme.dimensions.contentSpacing, end = AppTheme.dimensions.endPadding)
                    .testTag(testTags.subtitle)
                    .semantics { hideFromAccessibility() },
                style = typography.subtitle.copy(color = labelColor)
            )
        }
    }
}
