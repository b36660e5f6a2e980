/*
 * Measure policy that, when a text slot is present, measures the child whose t.a value is "text"
 * under constraints adjusted by ConstraintValues.copy. It reports a layout as wide as that child
 * and as tall as scope.H1 of TabLayoutDefaults.containerHeight, passing both baselines to the
 * placement block.
 */
package obfuscated

import androidx.compose.ui.layout.M
import androidx.compose.ui.layout.e0
import androidx.compose.ui.layout.t

@ClassMarker
internal class TextLayoutMeasurePolicy(@JvmField val text: TextSlot?) : RowMeasurePolicy {

    override fun measure(scope: M, measurables: List<MeasurableItem>, constraints: Long): LayoutResult {
        val placeable: e0? = if (text != null) {
            // first throws if no measurable matches, so a non-null text requires a child tagged
            // "text".
            measurables.first { t.a(it) == "text" }
                .E(ConstraintValues.copy(constraints, 0, 0, 0, 0, 11))
        } else {
            null
        }
        // With no text slot the width is 0; maxOf also keeps the width from going negative.
        val width = maxOf(placeable?.a_4 ?: 0, 0)
        val height = scope.H1(TabLayoutDefaults.containerHeight)
        val firstBaseline: Int? = placeable?.y(BaselineLines.primary)
        val lastBaseline: Int? = placeable?.y(BaselineLines.secondary)
        return M.q1(scope, width, height, TextPlacementBlock(placeable, null, scope, width, height, firstBaseline, lastBaseline))
    }
}
