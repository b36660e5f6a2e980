/*
 * Measures a child at its full content height, then reports at most the height the parent allows.
 * The clamped height goes to Ma9 together with this modifier, which holds the scroll position, the
 * cursor offset, the transformed text and the layout provider.
 */
package obfuscated

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.min

@GeneratedMarker
internal data class VerticalScrollLayoutModifier(
    val scrollerPosition: ju8,
    val cursorOffset: Int,
    val transformedText: kP8,
    val textLayoutResultProvider: () -> Any?
) : LayoutModifier {

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Measure with unbounded height; the visible height is clamped below.
        val placeable = measurable.measure(
            constraints.copy(maxHeight = Int.MAX_VALUE)
        )

        // Content 900 px tall with a 400 px maximum reports 400; content 300 px tall keeps its 300
        // px height.
        val height = min(
            placeable.height,
            constraints.maxHeight
        )

        return layout(
            placeable.width,
            height,
            placementBlock = Ma9(this@VerticalScrollLayoutModifier, placeable, height, 0)
        )
    }
}
