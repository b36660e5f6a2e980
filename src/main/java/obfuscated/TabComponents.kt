/*
 * Compose UI for one tab entry. TabLabel draws an optional header strip. TabRow wraps
 * TabRowContent in a ConstraintLayout, passing it a remembered size state and the current Context.
 * TabItem lays out the title with its trailing content and then an optional description.
 * TabItemData.isSelected picks between the normal and selected colors in SelectionBoxOptionColors,
 * and TabContentColors supplies the header, title and description test tags.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.collections.immutable.toImmutableList

/**
 * Emits nothing when item.header is null. Otherwise it draws a full-width, centred row whose top
 * corners are rounded by spacing.headerCornerRadius.
 */
@Composable
fun TabLabel(
    item: TabItemData,
    colors: SelectionBoxOptionColors,
    testTags: TabContentColors,
) {
    item.header?.let { header ->
        val spacing = AppDimens.spacing
        val cornerRadius = spacing.headerCornerRadius
        // Padding is applied before clip and background, so the rounded corners and header color
        // cover only the padded area. RectangleShape is enough because the clip already rounds the
        // corners.
        Row(
            modifier = Modifier
                .padding(spacing.headerPadding)
                .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
                .background(colors.headerBackgroundColor, RectangleShape)
                .fillMaxWidth(1.0f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // defaultMinSize holds a short header at spacing.headerMinHeight, and
            // wrapContentHeight then centres the text within that height.
            HeaderText(
                Modifier
                    .padding(vertical = spacing.headerVerticalPadding)
                    .defaultMinSize(minHeight = spacing.headerMinHeight)
                    .wrapContentHeight()
                    .testTag(testTags.headerTag),
                header,
                TextAppearance.Header,
            )
        }
    }
}

@Composable
fun TabRow(
    item: TabItemData,
    testTags: TabContentColors,
    onSelectionEvent: () -> Unit,
    modifier: Modifier = Modifier,
    colors: SelectionBoxOptionColors = SelectionBoxOptionColors(),
    onActionClick: (() -> Unit)? = null,
) {
    // Starts at IntSize.Zero and survives recomposition. TabRowContent receives the state object
    // itself rather than its current value.
    val itemSize = remember { mutableStateOf(IntSize.Zero) }
    val context = LocalContext.current
    ConstraintLayout {
        TabRowContent(item, testTags, colors, modifier, onSelectionEvent, itemSize, context, onActionClick)
    }
}

@Composable
fun TabItem(
    item: TabItemData,
    testTags: TabContentColors,
    onActionClick: () -> Unit,
    colors: SelectionBoxOptionColors,
    modifier: Modifier,
) {
    val isSelected = item.isSelected
    // A selected item uses selectedTextColor for title and description and selectedControlColor
    // for the trailing control; an unselected one uses the plain colors.
    val textColor = if (isSelected) colors.selectedTextColor else colors.textColor
    val controlColor = if (isSelected) colors.selectedControlColor else colors.controlColor
    Row(modifier, horizontalArrangement = Arrangement.SpaceBetween) {
        val typography = AppDimens.typography
        val titleStyle = typography.titleStyle.copy(color = textColor)
        // testTagsAsResourceId exposes the title's test tag as a resource id to UI automation
        // tools.
        val titleModifier = Modifier
            .testTag(testTags.titleTag)
            .semantics { testTagsAsResourceId = true }
        val segments = listOf(TextSegment(item.title, titleStyle, titleModifier, false)).toImmutableList()
        // The weighted title slot fills the width left over, so the unweighted description keeps
        // its natural width at the end of the row.
        SegmentedText(
            { TabItemTrailing(item, testTags, colors, onActionClick, controlColor) },
            segments,
            Modifier
                .align(Alignment.CenterVertically)
                .weight(1.0f, true),
        )
        item.description?.let { description ->
            val spacing = AppDimens.spacing
            Text(
                description,
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = spacing.descriptionStartPadding, end = spacing.descriptionEndPadding)
                    .testTag(testTags.descriptionTag)
                    .semantics { testTagsAsResourceId = true },
                style = typography.descriptionStyle.copy(color = textColor),
            )
        }
    }
}
