/*
 * Measures the content with the incoming constraints, grows the layout to at least the DpSize.Zero
 * minimum and centers the content in any extra space.
 */
package obfuscated

import androidx.compose.ui.layout.MeasureScope

/** Layout modifier that keeps its content at least at the minimum size and centers it. */
private class MinSizeMeasurePolicy : MeasurePolicy2 {

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        measurable.measure(constraints).let { placeable ->
            val width = placeable.width.coerceAtLeast(DpSize.Zero.width.roundToPx())
            val height = placeable.height.coerceAtLeast(DpSize.Zero.height.roundToPx())
            // Example: a 40x20 placeable with a zero minimum gives a 40x20 layout and offset (0,
            // 0); odd extra space is split with the smaller half before the content.
            layout(width, height) {
                placeable.placeRelative(
                    (width - placeable.width) / 2,
                    (height - placeable.height) / 2
                )
            }
        }

    /**
     * Every MinSizeMeasurePolicy equals every other, and hashCode hashes the same constant, so all
     * instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if ((other as? MinSizeMeasurePolicy) == null) return false
        return DpSize.Zero == DpSize.Zero
    }

    override fun hashCode(): Int = DpSize.Zero.hashCode()
}
