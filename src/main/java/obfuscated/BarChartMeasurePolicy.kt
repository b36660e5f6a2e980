/*
 * Measures a row of equal-width tabs plus divider and indicator content. The minimum width is
 * split evenly among the tabs, and the tallest tab's intrinsic height at that width becomes the
 * row height. A list of tab positions is written to the factory's state before anything is
 * measured. Tabs are measured at exactly that width and height, and dividers with the incoming
 * constraints but no minimum height. Indicators get the tab width and a height up to the row
 * height, and a TabRowPlacer places all three lists in a layout of the minimum width and the
 * computed height.
 */
package obfuscated

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.util.fastMap
import kotlin.jvm.internal.Ref

@GeneratedMarker
private class BarChartMeasurePolicy(private val factory: TabIndicatorModifierFactory) : MultiContentPolicy {
    override fun MeasureScope.measure(
        measureables: List<List<MeasurableItem>>,
        constraints: Long
    ): LayoutResult {
        // The content lists must come in the order tabs, dividers, indicators; with fewer than
        // three lists, indexing throws.
        val tabMeasurable = measureables[0]
        val dividerMeasurable = measureables[1]
        val indicatorMeasurable = measureables[2]
        val minWidth = constraints.minWidth
        val tabCount = tabMeasurable.size
        // With no tabs the width stays at the IntRef default of 0, which avoids dividing by zero;
        // for example, minWidth 360 over 4 tabs gives 90.
        val tabWidth = Ref.IntRef().apply {
            if (tabCount > 0) {
                element = minWidth / tabCount
            }
        }
        var maxIntrinsicHeight = 0
        for (i in tabMeasurable.indices) {
            maxIntrinsicHeight = maxOf(
                tabMeasurable[i].intrinsicHeight(tabWidth.element),
                maxIntrinsicHeight
            )
        }
        val tabPositions = ArrayList<TabPosition2>(tabCount)
        for (i in 0 until tabCount) {
            // The smaller of the tab's intrinsic width and the tab width, less twice
            // IndicatorPadding, but never below Dimens4(24f).
            val contentWidth = (
                a1(minOf(tabMeasurable[i].intrinsicWidth(maxIntrinsicHeight), tabWidth.element)) -
                    TabDefaults.IndicatorPadding * 2
                )
                .coerceAtLeast(Dimens4(24f))
            tabPositions.add(
                TabPosition2(
                    a1(tabWidth.element) * i,
                    a1(tabWidth.element),
                    contentWidth
                )
            )
        }
        factory.state.value = tabPositions

        val placeables = tabMeasurable.fastMap {
            it.getItem(
                constraintsOf(
                    tabWidth.element,
                    tabWidth.element,
                    maxIntrinsicHeight,
                    maxIntrinsicHeight
                )
            )
        }
        val dividerPlaceables = dividerMeasurable.fastMap {
            it.getItem(constraints.copy(minHeight = 0))
        }
        val indicatorPlaceables = indicatorMeasurable.fastMap {
            it.getItem(
                constraintsOf(
                    tabWidth.element,
                    tabWidth.element,
                    0,
                    maxIntrinsicHeight
                )
            )
        }

        return layout(
            minWidth,
            maxIntrinsicHeight,
            placementBlock = TabRowPlacer(
                placeables = placeables,
                dividerPlaceables = dividerPlaceables,
                indicatorPlaceables = indicatorPlaceables,
                selectedTabWidth = tabWidth,
                maxIntrinsicHeight = maxIntrinsicHeight
            )
        )
    }
}
