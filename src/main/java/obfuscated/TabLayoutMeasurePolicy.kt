/*
 * Measures a top bar with five content slots read by position: navigation icon, title, actions,
 * overflow indicator and tabs. Every slot is measured with the incoming constraints stripped of
 * their minimum width and height, so children may be smaller than the bar. The title slot is the
 * exception: its maximum height is reduced by the tallest navigation icon. Widest and tallest
 * sizes are then taken from the measured overflow indicators and tabs. In Compose each measurable
 * may be measured only once per pass, which is why every list is measured a single time and the
 * placeables are reused.
 */
package obfuscated

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastMap
import androidx.compose.ui.util.fastMaxBy

internal class TabLayoutMeasurePolicy : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        // The outer list must have at least five entries in this order, or indexing throws.
        val navigationIconMeasurables = measurables[0]
        val titleMeasurables = measurables[1]
        val actionsMeasurables = measurables[2]
        val menuOverflowIndicatorMeasurables = measurables[3]
        val tabsMeasurables = measurables[4]
        val maxHeight = constraints.maxHeight
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val actionsPlaceables = actionsMeasurables.fastMap { it.measure(looseConstraints) }
        val navigationIconPlaceables = navigationIconMeasurables.fastMap { it.measure(looseConstraints) }
        // fastMaxBy returns null for an empty list, so a bar without a navigation icon leaves the
        // title its full height.
        val tallestNavigationIcon = navigationIconPlaceables.fastMaxBy { it.height }
        // Titles only get the height left over by the tallest navigation icon.
        val titleConstraints =
            looseConstraints.copy(maxHeight = maxHeight - (tallestNavigationIcon?.height ?: 0))
        // For example, with maxHeight 200 and a tallest navigation icon 56 high, titles are
        // measured with maxHeight 144.
        val titlePlaceables = titleMeasurables.fastMap { it.measure(titleConstraints) }
        val menuOverflowIndicatorPlaceables =
            menuOverflowIndicatorMeasurables.fastMap { it.measure(looseConstraints) }
        val widestMenuOverflowIndicator = menuOverflowIndicatorPlaceables.fastMaxBy { it.width }
        val tallestMenuOverflowIndicator = menuOverflowIndicatorPlaceables.fastMaxBy { it.height }
        // Tabs get the loose constraints, not the reduced title height.
        val tabsPlaceables = tabsMeasurables.fastMap { it.measure(looseConstraints) }
        val widestTab = tabsPlaceables.fastMaxBy { it.width }
        val tallestTab = tabsPlaceables.fastMaxBy { it.height }
        throw NullPointerException()
    }
}
