/*
 * Measures and places the children by delegating both steps to the LayoutMeasurer with the given
 * constraint set. Before and after measuring, it reads two state values whose contents it ignores.
 * The measurer returns one Long that holds both dimensions. For example, width 300 and height 200
 * arrive as (300 shl 32) or 200: shifting right by 32 gives 300, and masking the low 32 bits gives
 * 200.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

import obfuscated.LayoutMeasurer
import obfuscated.MutableValue

internal class SelectionBoxDurationMeasurePolicy(
    val remeasureRequesterState: MutableValue,
    val measurer: LayoutMeasurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val layoutState: MutableValue
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the state ties this measurement to its changes
        remeasureRequesterState.value
        val layoutDirection = this.layoutDirection
        val c = constraintSet
        val measure =
            measurer.performMeasure(constraints, layoutDirection, c, measurables)
        // This value is also discarded. It is read only after performMeasure has returned.
        layoutState.value
        // The measured size is packed as width in the high and height in the low 32 bits
        return layout(
            width = (measure shr 32).toInt(),
            height = (measure and 0xFFFFFFFFL).toInt()
        ) {
            // Placement is left entirely to the measurer, using the same measurables list that was
            // measured.
            measurer.performLayout(this, measurables)
        }
    }
}
