/*
 * Layout node that shares its state between the two layout passes. The lookahead pass records the
 * incoming constraints and the child's measured size. When enabled, the main pass reads those
 * constraints back, so a lookahead pass must come first. It then places the child through
 * PlaceScaledChildLambda at the recorded size, constrained to the current constraints. Intrinsic
 * queries outside lookahead answer from the recorded size once that size is valid.
 */
package obfuscated

import androidx.compose.animation.InvalidSize
import androidx.compose.animation.ScaleToBoundsImpl
import androidx.compose.animation.isValid
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

/**
 * While enabled, measures the child with the lookahead constraints and constrains the layout to
 * the size measured in the lookahead pass.
 */
class LookaheadSizeNode(p: ScaleToBoundsImpl, function: () -> Boolean) : Modifier.Node(), SizeLayoutNode {

    /**
     * Stored on every lookahead pass, even when disabled; the enabled main pass dereferences it
     * with !!.
     */
    @JvmField
    var lookaheadConstraints: ConstraintsBox? = null

    @JvmField
    val transformState: MutableState<ScaleToBoundsImpl> = mutableStateOf(p)

    @JvmField
    val enabledState: MutableState<() -> Boolean> = mutableStateOf(function)

    // Packed width and height measured in the lookahead pass
    @JvmField
    var lookaheadSize: Long = InvalidSize

    /**
     * Height is the low 32 bits of lookaheadSize; the child is asked only in lookahead or before
     * any size is recorded.
     */
    override fun minIntrinsicHeight(scope: IntrinsicScope, measurable: IntrinsicSource, width: Int): Int =
        if (!scope.isLookingAhead && isValid(lookaheadSize)) (lookaheadSize and 0xffffffffL).toInt() else measurable.minIntrinsicHeight(width)

    override fun measure(scope: MeasureScope, measurable: ChildMeasurable, constraints: Long): MeasureResult {
        if (scope.isLookingAhead) {
            this.lookaheadConstraints = ConstraintsBox(constraints)
        }

        // When disabled, the node measures with the incoming constraints, reports the child's own
        // size and leaves lookaheadSize unchanged.
        if (!enabledState.value()) {
            val placeable: Placeable = measurable.measure(constraints)
            return scope.layout(
                placeable.width,
                placeable.height,
                placementBlock = PlaceChildLambda(placeable),
            )
        }

        val placeable: Placeable
        if (scope.isLookingAhead) {
            placeable = measurable.measure(constraints)
            // Width goes into the high 32 bits and height into the low 32, so 100×40 packs to (100
            // shl 32) or 40.
            this.lookaheadSize = (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xffffffffL)
        } else {
            val targetConstraints: ConstraintsBox = this.lookaheadConstraints!!
            placeable = measurable.measure(targetConstraints.value)
        }

        // The recorded size is clamped to this pass's constraints, so the layout size can differ
        // from the child's measured size.
        val constrained: Long = ConstraintMath.constrain(constraints, this.lookaheadSize)
        return scope.layout(
            (constrained shr 32).toInt(),
            (constrained and 0xffffffffL).toInt(),
            placementBlock = PlaceScaledChildLambda(this, placeable, constrained, scope),
        )
    }

    /**
     * Width is the high 32 bits, so (100 shl 32) or 40 gives 100.
     */
    override fun minIntrinsicWidth(scope: IntrinsicScope, measurable: IntrinsicSource, height: Int): Int =
        if (!scope.isLookingAhead && isValid(lookaheadSize)) (lookaheadSize shr 32).toInt() else measurable.minIntrinsicWidth(height)

    override fun maxIntrinsicWidth(scope: IntrinsicScope, measurable: IntrinsicSource, height: Int): Int =
        if (!scope.isLookingAhead && isValid(lookaheadSize)) (lookaheadSize shr 32).toInt() else measurable.maxIntrinsicWidth(height)

    override fun maxIntrinsicHeight(scope: IntrinsicScope, measurable: IntrinsicSource, width: Int): Int =
        if (!scope.isLookingAhead && isValid(lookaheadSize)) (lookaheadSize and 0xffffffffL).toInt() else measurable.maxIntrinsicHeight(width)
}
