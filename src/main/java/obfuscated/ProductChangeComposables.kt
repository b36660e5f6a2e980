/*
 * Renders one selectable product option. ProductChangeSelectionDialog stacks ProductChangeOptions
 * above ProductChangeItem in a ConstraintLayout. Both children pick their text colour from
 * data.isSelected and take their test tags from testTags. Only the price text in the options row
 * is clickable, and it forwards to onSelectionEvent.
 */
package obfuscated

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.testTag
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.collections.immutable.toImmutableList

/**
 * Lays out a single row in which the name takes all remaining width through weight 1f and the
 * price keeps its natural width. Horizontal padding spacers sit at both ends, and a small spacer
 * separates the name from the price.
 */
@Composable
fun ProductChangeItem(
    data: SelectionBoxDurationData,
    testTags: SelectionBoxDurationTestTags,
    colors: SelectionBoxDurationColors,
) {
    // Vertical centring keeps the title-styled name and the body-styled price level even though
    // their text sizes differ.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        val dimensions = AppTheme.dimensions
        val typography = AppTheme.typography
        HorizontalSpacer(dimensions.horizontalPadding)
        Text(
            text = data.name,
            modifier = Modifier.weight(1f).testTag(testTags.optionLabel),
            style = typography.titleStyle.copy(
                color = if (data.isSelected) colors.selectedTextColor else colors.unselectedTextColor,
            ),
        )
        HorizontalSpacer(dimensions.smallSpacing)
        Text(
            text = data.optionPrice,
            modifier = Modifier.testTag(testTags.optionPrice),
            style = typography.bodyStyle.copy(
                color = if (data.isSelected) colors.selectedTextColor else colors.unselectedTextColor,
            ),
        )
        HorizontalSpacer(dimensions.horizontalPadding)
    }
}
@Composable
fun ProductChangeSelectionDialog(
    data: SelectionBoxDurationData,
    testTags: SelectionBoxDurationTestTags,
    onSelectionEvent: () -> Unit,
    modifier: Modifier = Modifier,
    colors: SelectionBoxDurationColors = SelectionBoxDurationColors()
) {
    val contentSize = remember { mutableStateOf(PackedSize(0L)) }
    ConstraintLayout {
        val (optionsRef, itemRef) = createRefs()
        // The caller's modifier applies only to the options box, not to the item below it.
        Box(modifier.constrainAs(optionsRef) { top.linkTo(parent.top) }) {
            ProductChangeOptions(data, testTags, onSelectionEvent, colors)
        }
        // Linking the item's top to the options' bottom keeps the item below the options, however
        // tall the options become.
        Box(Modifier.constrainAs(itemRef) { top.linkTo(optionsRef.bottom) }) {
            ProductChangeItem(data, testTags, colors)
        }
    }
}
/**
 * Builds a full-width row, padded vertically, holding one SegmentedText. The clickable price Text
 * is passed as its first argument, followed by the segments.
 */
@Composable
fun ProductChangeOptions(
    data: SelectionBoxDurationData,
    testTags: SelectionBoxDurationTestTags,
    onClick: () -> Unit,
    colors: SelectionBoxDurationColors,
) {
    val dimensions = AppTheme.dimensions
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = dimensions.verticalPadding)) {
        // Holds exactly one segment, the bottom bar caption, coloured by selection state like the
        // other texts.
        val segments = listOf(
            TextSegment(
                data.bottomBarText,
                AppTheme.typography.captionStyle.copy(
                    color = if (data.isSelected) colors.selectedTextColor else colors.unselectedTextColor,
                ),
                Modifier.testTag(testTags.bottomBarText),
                false,
            ),
        ).toImmutableList()
        // alignBy(FirstBaseline) aligns this child with its row siblings by first baseline. Weight
        // 1f lets it fill the remaining width, and the end padding leaves itemSpacing free.
        SegmentedText(
            {
                Text(
                    text = data.optionPrice,
                    modifier = Modifier.clickable(onClick = onClick).testTag(testTags.optionPrice),
                    color = if (data.isSelected) colors.selectedTextColor else colors.unselectedTextColor,
                )
            },
            segments,
            Modifier
                .alignBy(FirstBaseline)
                .weight(1f)
                .padding(end = dimensions.itemSpacing),
        )
    }
}
