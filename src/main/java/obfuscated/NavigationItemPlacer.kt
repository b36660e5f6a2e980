/*
 * Places a navigation item's optional indicator, its label, its icon and its ripple. Every
 * vertical position is shifted by offset and rounded to whole pixels. The indicator is centered
 * horizontally. The label is placed only when it is always shown or the animation progress is
 * nonzero.
 */
package obfuscated

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

private class NavigationItemPlacer(
    private val indicatorPlaceable: Placeable?,
    private val alwaysShowLabel: Boolean,
    private val animationProgress: Float,
    private val labelPlaceable: Placeable,
    private val labelX: Int,
    private val labelY: Float,
    private val offset: Float,
    private val iconPlaceable: Placeable,
    private val iconX: Int,
    private val selectedIconY: Float,
    private val indicatorRipplePlaceable: Placeable,
    private val rippleX: Int,
    private val rippleY: Float,
    private val width: Int,
    private val thisPlaceLabelAndIcon: MeasureScope
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            indicatorPlaceable?.let { placeable ->
                val indicatorY = (selectedIconY -
                    thisPlaceLabelAndIcon.t1(labelTopInset) + offset).roundToInt()
                // For example, width 80 and indicator width 64 give x 8.
                val indicatorX = (width - placeable.width) / 2
                placeable.placeRelative(indicatorX, indicatorY)
            }
            if (alwaysShowLabel || animationProgress != 0f) {
                labelPlaceable.placeRelative(labelX, (labelY + offset).roundToInt())
            }
            iconPlaceable.placeRelative(iconX, (selectedIconY + offset).roundToInt())
            indicatorRipplePlaceable.placeRelative(rippleX, (rippleY + offset).roundToInt())
        }
    }
}
