/*
 * Placement lambda for a tab row. Tabs sit side by side at multiples of the shared tab width along
 * the top. Dividers and indicators start at x 0 and are aligned to the bottom of the row. Each
 * placeable and its offsets are handed to PlacementScope.r in the order tabs, dividers,
 * indicators.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.functions.Function1

@CommonMarker
internal class TabRowPlacer(
    tabPlaceables: ArrayList<Placeable>,
    dividerPlaceables: ArrayList<Placeable>,
    indicatorPlaceables: ArrayList<Placeable>,
    tabWidth: ValueRefs.IntHolder,
    tabRowHeight: Int
) : LambdaBase<UnitValue>(1), Function1<Placeable.PlacementScope, UnitValue> {
    internal val tabPlaceables: List<Placeable> = tabPlaceables
    internal val dividerPlaceables: List<Placeable> = dividerPlaceables
    internal val indicatorPlaceables: List<Placeable> = indicatorPlaceables
    /**
     * Held as a mutable holder, and element is read when the lambda runs, not when it is built.
     */
    internal val tabWidth: ValueRefs.IntHolder = tabWidth
    internal val tabRowHeight: Int = tabRowHeight

    override fun invoke(p1: Placeable.PlacementScope): UnitValue {
        val placementScope = p1
        val list = this.tabPlaceables
        val widthRef = this.tabWidth
        val size = list.size
        for (i in 0 until size) {
            val placeable = list.get(i)
            // Example: tab width 120 puts tab index 2 at x 240, y 0.
            Placeable.PlacementScope.r(placementScope, placeable, widthRef.element * i, 0)
        }
        val list2 = this.dividerPlaceables
        val i2 = this.tabRowHeight
        val size2 = list2.size
        for (i3 in 0 until size2) {
            val placeable2 = list2.get(i3)
            // Example: row height 48 and a divider 1 high give y 47.
            Placeable.PlacementScope.r(placementScope, placeable2, 0, i2 - placeable2.height)
        }
        val list3 = this.indicatorPlaceables
        val i4 = this.tabRowHeight
        val size3 = list3.size
        for (i5 in 0 until size3) {
            val placeable3 = list3.get(i5)
            // Indicators use the same bottom alignment as dividers, so each one's lower edge meets
            // the row's lower edge.
            Placeable.PlacementScope.r(placementScope, placeable3, 0, i4 - placeable3.height)
        }
        return UnitValue.INSTANCE
    }
}
