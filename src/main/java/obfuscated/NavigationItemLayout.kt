/*
 * Places one navigation item's indicator, label, icon and ripple. Every vertical position is
 * shifted by the same offset and rounded to whole pixels.
 */
package obfuscated

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

internal class NavigationItemLayout(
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
    private val containerWidth: Int,
    private val thisPlaceLabelAndIcon: MeasureScope
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placeable: Placeable.PlacementScope) {
        with(placeable) {
            if (indicatorPlaceable != null) {
                // Centres the indicator horizontally. For example, a container 80 wide and an
                // indicator 64 wide give x = 8; an odd difference loses its half to integer
                // division.
                val indicatorX = (containerWidth - indicatorPlaceable.width) / 2
                val indicatorOffsetPx = with(thisPlaceLabelAndIcon) {
                    // Converted to pixels with the measure scope's density; the indicator sits
                    // this far above the selected icon position.
                    NavigationBarLayout.IndicatorVerticalOffset.toPx()
                }
                val indicatorY = (selectedIconY - indicatorOffsetPx + offset).roundToInt()
                indicatorPlaceable.placeRelative(indicatorX, indicatorY)
            }

            // The label is skipped only when it is not always shown and the animation progress is
            // exactly zero.
            if (alwaysShowLabel || animationProgress != 0f) {
                val labelPosY = (labelY + offset).roundToInt()
                labelPlaceable.placeRelative(labelX, labelPosY)
            }

            val iconPosY = (selectedIconY + offset).roundToInt()
            iconPlaceable.placeRelative(iconX, iconPosY)

            val ripplePosY = (rippleY + offset).roundToInt()
            indicatorRipplePlaceable.placeRelative(rippleX, ripplePosY)
        }
    }
}
