/*
 * Measure policy that pushes the incoming size to the observer's source, but only when both the
 * width and the height constraints are fixed. It then measures the child with the unchanged
 * constraints, takes the child's size and places the child at the origin.
 */
package obfuscated

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Classes

class SizeObserverLayout(
    private val sizeObserver: SizeObserver,
): (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // An unfixed dimension becomes Int.MIN_VALUE, and an ObservedSize is built only when
        // isSpecified accepts both values.
        val fixedWidth =
            if (constraints.hasFixedWidth) constraints.maxWidth else Int.MIN_VALUE
        val fixedHeight =
            if (constraints.hasFixedHeight) constraints.maxHeight else Int.MIN_VALUE
        val currentSize = if (ConstraintsUtil.isSpecified(fixedWidth) && ConstraintsUtil.isSpecified(fixedHeight)) {
            ObservedSize(fixedWidth, fixedHeight)
        } else null
        currentSize?.let {
            sizeObserver.source.update(it)
        }
        // Measure the child with the parent constraints
        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }
}
