/*
 * Measures a scrollable tab row. It subcomposes the tabs and gives every tab the same height. It
 * records each tab's content width and sums the tab widths plus edge padding on both sides for the
 * row width. Placement is delegated to hj8, which receives the placeables, widths, padding,
 * divider, indicator, scroll data and selected index.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

fun SubcomposeMeasureScope.TabRowMeasureLambda(
    constraints: Constraints,
    edgePadding: Dp,
    tabs: @Composable () -> Unit,
    divider: @Composable () -> Unit,
    scrollableTabData: CenteredItemScroller,
    selectedTabIndex: Int,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit
): MeasureResult {
    val minTabWidth = Ij8.a_4.roundToPx()
    val padding = edgePadding.roundToPx()

    val tabMeasurables = subcompose(TabRowPart.Tabs, tabs)

    // The tallest tab decides the height of the row
    val tabRowHeight = tabMeasurables.fold(0) { maxValue, next ->
        maxOf(maxValue, next.o(Int.MAX_VALUE))
    }

    // Setting minHeight equal to maxHeight forces every tab to the row height, and minWidth keeps
    // each tab at least minTabWidth pixels wide.
    val tabConstraints = constraints.copy(
        minWidth = minTabWidth,
        minHeight = tabRowHeight,
        maxHeight = tabRowHeight
    )
    val tabPlaceables = ArrayList<Placeable>()
    val tabContentWidths = ArrayList<Dp>()
    for (measurable in tabMeasurables) {
        val placeable = measurable.measure(tabConstraints)
        val fittingTabWidth = minOf(measurable.A(placeable.height), placeable.width).toDp()
        tabPlaceables.add(placeable)
        // Subtracts ui8.c from each side of the fitting width.
        tabContentWidths.add(fittingTabWidth - ui8.c * 2)
    }

    // For example, padding of 16px with tabs of 90px and 120px gives 16·2 + 90 + 120 = 242px.
    val totalWidth = tabPlaceables
        .fold(initial = padding * 2, operation = { acc, placeable ->
            acc + placeable.width
        })

    return layout(
        width = totalWidth,
        height = tabRowHeight,
        placementBlock = hj8(
            padding,
            tabPlaceables,
            this,
            divider,
            scrollableTabData,
            selectedTabIndex,
            tabContentWidths,
            constraints,
            totalWidth,
            tabRowHeight,
            indicator
        )
    )
}
