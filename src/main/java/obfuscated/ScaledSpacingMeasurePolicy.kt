/*
 * Measure policy that measures only the first child, using constraints built from the incoming max
 * width and an integer derived from spacingDp. It reports that child's measured height in dp
 * through onMeasured, then lays itself out at the child's width and the full incoming max height.
 */
package obfuscated

import androidx.compose.ui.layout.MeasureScope

internal class ScaledSpacingMeasurePolicy(
    val spacingDp: Float,
    val onMeasured: (ShapeTokens) -> Unit
) : RowMeasurePolicy {

    override fun measure(
        measureScope: MeasureScope,
        contentMeasurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // At least one child is expected; any children after the first are neither measured nor
        // placed.
        val button = contentMeasurables[0]
        // The result of t1 is truncated toward zero by toInt, e.g. 24.7 becomes 24.
        val spacingPx = measureScope.t1(spacingDp).toInt()
        val placeable = button.measure(
            constraintsOf(
                constraints.maxWidth,
                spacingPx,
                0,
                9
            )
        )
        val spacing = with(measureScope) { placeable.height.toDp() }
        onMeasured(ShapeTokens(spacing.value))
        // The width follows the child, while the height is always the incoming max height,
        // whatever the child's height.
        return measureScope.layout(placeable.width, constraints.maxHeight) {
            placeable.placeRelative(0, 0)
        }
    }

}
