/*
 * Composable that draws a tab header from the tab state, the header color and the current tab
 * width. Below it sits a centered column holding an options block, a padded divider and an item,
 * separated by spacers from AppDimens. tabState, scrollState and colors go to both the options and
 * the item, while onTabClick goes only to the options.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
@GeneratedMarker
internal fun TabRowContent4(
    tabState: SelectionBoxDurationData,
    colors: SelectionBoxDurationColors,
    tabWidthState: ObservableState<NoopBudget>,
    scrollState: SelectionBoxDurationTestTags,
    onTabClick: () -> Unit
) {
    val headerData = tabState.headerData
    val headerColor = colors.headerColor
    TabHeader.Draw(headerData, headerColor, tabWidthState.value)
    val spacing = AppDimens.spacing

    Column(
        verticalArrangement = Arrangement.d,
        horizontalAlignment = Alignments.columnHorizontal
    ) {
        // Section spacing surrounds the options block, and the final spacer reuses
        // horizontalPadding as its height.
        AppSpacer.Vertical(spacing.sectionSpacing)
        ProductChangeOptions.Options(
            tabState,
            scrollState,
            onTabClick,
            colors
        )
        AppSpacer.Vertical(spacing.sectionSpacing)

        // A box inset horizontally by horizontalPadding and given dividerThickness and
        // dividerColor separates the options from the item.
        ColoredBoxKt.ColoredBox(
            Modifier.padding(horizontal = spacing.horizontalPadding),
            spacing.dividerThickness,
            colors.dividerColor
        )

        // A smaller itemSpacing gap separates the divider from the item than the section gaps used
        // above.
        AppSpacer.Vertical(spacing.itemSpacing)
        ProductChangeOptions.Item(tabState, scrollState, colors)
        AppSpacer.Vertical(spacing.horizontalPadding)
    }
}
