/*
 * Placement lambda for a scrollable tab row. All inputs are captured when it is built, and invoke
 * runs in a placement pass. It places the tabs left to right after the start padding and records
 * each tab's position. It then subcomposes the divider and places it along the bottom edge, and
 * subcomposes the indicator and places it over the whole row. Finally it asks the scroller to
 * center the selected tab. The position list must be complete before the indicator is subcomposed,
 * because the indicator block receives it.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Placeable

@GeneratedMarker
internal class TabIndicatorLayout(
    padding: Int,
    tabPlaceables: List<Placeable>,
    thisSubcomposeLayout: SubcomposeLayoutScope,
    divider: TwoArgFunction<Composer, Int, Unit>,
    scrollableTabData: CenteredItemScroller,
    selectedTabIndex: Int,
    tabContentWidths: List<Dimension>,
    constraints: Long,
    layoutWidth: Int,
    layoutHeight: Int,
    indicator: Function3<List<TabPosition2>, Composer, Int, Unit>
) : LambdaBase<Unit>(1), Function1<Placeable.PlacementScope, Unit> {

    private val padding: Int
    private val tabPlaceables: List<Placeable>
    private val thisSubcomposeLayout: SubcomposeLayoutScope
    private val divider: TwoArgFunction<Composer, Int, Unit>
    private val scrollableTabData: CenteredItemScroller
    private val selectedTabIndex: Int
    private val tabContentWidths: List<Dimension>
    private val constraints: Long
    private val layoutWidth: Int
    private val layoutHeight: Int
    private val indicator: Function3<List<TabPosition2>, Composer, Int, Unit>

    init {
        this.padding = padding
        this.tabPlaceables = tabPlaceables
        this.thisSubcomposeLayout = thisSubcomposeLayout
        this.divider = divider
        this.scrollableTabData = scrollableTabData
        this.selectedTabIndex = selectedTabIndex
        this.tabContentWidths = tabContentWidths
        this.constraints = constraints
        this.layoutWidth = layoutWidth
        this.layoutHeight = layoutHeight
        this.indicator = indicator
    }

    override fun invoke(layout: Placeable.PlacementScope) {
        val tabPositions: MutableList<TabPosition2> = ArrayList()

        // x starts at padding and grows by each tab's width. With padding 52 and widths 90 and
        // 120, tabs go at 52 and 142, and left ends at 262.
        var left = padding
        var tabPlaceable: Placeable
        var index = 0

        while (index < tabPlaceables.size) {
            tabPlaceable = tabPlaceables[index]
            layout.r(tabPlaceable, left, 0)
            // Left offset and width are converted from pixels to Dp. The content width comes from
            // the parallel list, which needs an entry for every tab.
            tabPositions.add(
                TabPosition2(
                    thisSubcomposeLayout.toDpFromInt(left),
                    thisSubcomposeLayout.toDpFromInt(tabPlaceable.width),
                    tabContentWidths[index].value
                )
            )
            left += tabPlaceable.width
            ++index
        }

        // The divider is subcomposed during placement so it can be measured against the final row
        // width.
        val dividerPlaceables = thisSubcomposeLayout.subcompose(TabRowPart.Divider, divider)

        var dividerPlaceable: Any
        var index2 = 0

        while (index2 < dividerPlaceables.size) {
            dividerPlaceable = dividerPlaceables[index2]
            // Width is pinned to layoutWidth through SizeUtils.copy. The divider then sits flush
            // with the bottom at y = layoutHeight - height, so a row 48 high with a divider 1 high
            // places it at 47.
            val placeable2 = (dividerPlaceable as Measurable).measure(
                SizeUtils.copy(constraints, layoutWidth, layoutWidth, 0, 0, 8)
            )
            layout.r(placeable2, 0, layoutHeight - placeable2.height)
            ++index2
        }

        // The indicator block is handed the tabPositions just built, so it can locate each tab.
        val indicatorPlaceables = thisSubcomposeLayout.subcompose(
            TabRowPart.Indicator,
            ComposableBlock(1734082948, IndicatorBlock(indicator, tabPositions), true)
        )

        var indicatorPlaceable: Any
        // index is reused for the indicator loop and must be reset from the tab count.
        index = 0

        while (index < indicatorPlaceables.size) {
            indicatorPlaceable = indicatorPlaceables[index]
            // Each indicator is measured to exactly the row size and placed at the origin, so it
            // spans the whole row.
            val placeable3 = (indicatorPlaceable as Measurable).measure(
                SizeUtils.fixed(layoutWidth, layoutHeight)
            )
            layout.r(placeable3, 0, 0)
            ++index
        }

        // Scrolling runs last, once every tab position is known.
        scrollableTabData.scrollToCenter(
            thisSubcomposeLayout,
            padding,
            tabPositions,
            selectedTabIndex
        )
    }
}
