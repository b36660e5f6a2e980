/*
 * Measures an optional icon stacked above optional text, each looked up by its layoutId only when
 * its slot lambda is non-null. The width is the wider child. The height is padding plus both child
 * heights, raised to a minimum that is larger only when both children are present. Both children
 * are centred horizontally, with the icon at the top and the text at the bottom.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

internal class IconTextMeasurePolicy(
    val textPlacement: (@Composable () -> Unit)?,
    val iconPlacement: (@Composable () -> Unit)?,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val text = textPlacement?.let {
            // The text is measured with minHeight 0 so it is not stretched to the incoming minimum
            // height; first throws if the text slot is set but no child has that layoutId.
            measurables.first { it.layoutId == "text" }.measure(constraints.copy(minHeight = 0))
        }
        val icon = iconPlacement?.let { measurables.first { it.layoutId == "icon" }.measure(constraints) }
        val width = maxOf(text?.width ?: 0, icon?.width ?: 0)
        val minHeight = (if (text != null && icon != null) IconTextMinHeightWithIcon else IconTextMinHeight).roundToPx()
        // Icon and text are stacked, so their heights add up.
        val contentHeight = (icon?.height ?: 0) + (text?.height ?: 0)
        // For example, with a 24px icon, 20px text and 16px padding the height is 60px, unless the
        // minimum is larger.
        val height = maxOf(minHeight, IconTextVerticalPadding.roundToPx() + contentHeight)
        val firstBaseline = text?.get(FirstBaseline)
        val lastBaseline = text?.get(LastBaseline)
        return layout(width, height) {
            icon?.let { it.placeRelative((width - it.width) / 2, 0) }
            // The text is pinned to the bottom, so any extra height from the minimum ends up
            // between the icon and the text.
            text?.let { it.placeRelative((width - it.width) / 2, height - it.height) }
        }
    }
}
