/*
 * An approach-layout modifier node sizes its child from a shared ValueTracker.
 * isMeasurementApproachInProgress runs with each lookahead size: it stores that size as the
 * target, sets targetChanged when the rounded size differs from the old target, and seeds
 * currentSize on first use. approachMeasure then forces the child to the animated bounds while the
 * tracker is busy, and otherwise to currentSize or the lookahead size. Both approach checks report
 * progress exactly while the tracker is not idle.
 */
package obfuscated

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ApproachLayoutModifierNode
import androidx.compose.ui.layout.ApproachMeasureScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.roundToIntSize
import androidx.compose.ui.unit.toSize

class ModifierNodeMeasure : Modifier.Node(), ApproachLayoutModifierNode {
    val state: ValueTracker = ValueTracker()

    override fun ApproachMeasureScope.approachMeasure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Falls back to the lookahead size when no current size has been recorded yet.
        var baseSize = state.currentSize
        if (baseSize == Size.Unspecified) {
            baseSize = lookaheadSize.toSize()
        }
        // While animating, the animated bounds decide the size.
        val animatedBounds = if (state.isIdle()) null else state.animatedBounds.value
        // Each side is rounded to whole pixels, e.g. 10.4×20.6 becomes 10×21, and fixed
        // constraints force the child to exactly that size.
        val size = (animatedBounds?.size ?: baseSize).roundToIntSize()
        val placeable = measurable.measure(Constraints.fixed(size.width, size.height))
        return layout(size.width, size.height) {
            placeable.place(0, 0)
        }
    }

    override fun isMeasurementApproachInProgress(lookaheadSize: IntSize): Boolean {
        val size = lookaheadSize.toSize()
        // Rounded sizes are compared so sub-pixel changes don't count as a new target; on the
        // first call there is no target yet, so nothing is flagged.
        if (state.targetSize != Size.Unspecified &&
            size.roundToIntSize() != state.targetSize.roundToIntSize()
        ) {
            state.targetChanged = true
        }
        state.targetSize = size
        if (state.currentSize == Size.Unspecified) {
            state.currentSize = size
        }
        return !state.isIdle()
    }

    override fun Placeable.PlacementScope.isPlacementApproachInProgress(
        lookaheadCoordinates: LayoutCoordinates
    ): Boolean {
        n2()
        return !state.isIdle()
    }

    override fun r2() {}
}
